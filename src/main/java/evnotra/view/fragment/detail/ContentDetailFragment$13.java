package evnotra.view.fragment.detail;

/** Shows the item as added to the watchlist. */
final class ContentDetailFragment$13 implements Runnable {
	final ContentDetailFragment f;

	ContentDetailFragment$13(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		f.onWatchlistAdded();
	}
}
