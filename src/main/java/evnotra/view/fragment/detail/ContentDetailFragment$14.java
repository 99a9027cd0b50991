package evnotra.view.fragment.detail;

/** Shows the item as removed from the watchlist. */
final class ContentDetailFragment$14 implements Runnable {
	final ContentDetailFragment f;

	ContentDetailFragment$14(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		f.onWatchlistRemoved();
	}
}
