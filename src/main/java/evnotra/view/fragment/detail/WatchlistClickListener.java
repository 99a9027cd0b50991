package evnotra.view.fragment.detail;

import android.view.View;

/** First watchlist click: adds the item, or removes it when it is already in the watchlist. */
final class WatchlistClickListener implements View.OnClickListener {
	final ContentDetailFragment f;

	WatchlistClickListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		boolean added = f.watchlistContract.isInWatchlist(f.contentContract.getContent().getId());
		new WatchlistToggleListener(f, added).onClick(v);
	}
}
