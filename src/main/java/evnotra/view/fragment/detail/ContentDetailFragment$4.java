package evnotra.view.fragment.detail;

import android.view.View;

/** First watchlist click: adds the item, or removes it when it is already in the watchlist. */
final class ContentDetailFragment$4 implements View.OnClickListener {
	final ContentDetailFragment f;

	ContentDetailFragment$4(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		String id = f.contentContract.getContent().getId();
		if (f.watchlistContract.isInWatchlist(id)) {
			f.watchlistService.removeFromWatchlist(id);
		} else {
			f.watchlistService.addToWatchlist(id, null);
		}
	}
}
