package evnotra.view.fragment.detail;

import android.view.View;

/** Watchlist button: removes the item when it was added, adds it otherwise. */
final class WatchlistToggleListener implements View.OnClickListener {
	final ContentDetailFragment f;
	final boolean addedToWatchlist;

	WatchlistToggleListener(ContentDetailFragment f, boolean addedToWatchlist) {
		this.f = f;
		this.addedToWatchlist = addedToWatchlist;
	}

	@Override
	public void onClick(View v) {
		String id = f.contentContract.getContent().getId();
		if (addedToWatchlist) {
			f.watchlistService.removeFromWatchlist(id);
		} else {
			f.watchlistService.addToWatchlist(id, null);
		}
	}
}
