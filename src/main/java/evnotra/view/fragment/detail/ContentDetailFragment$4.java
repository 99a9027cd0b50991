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
		boolean added = f.watchlistContract.isInWatchlist(f.contentContract.getContent().getId());
		new ContentDetailFragment$15(f, added).onClick(v);
	}
}
