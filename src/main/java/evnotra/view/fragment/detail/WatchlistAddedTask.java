package evnotra.view.fragment.detail;

/** Shows the item as added to the watchlist. */
final class WatchlistAddedTask implements Runnable {
	final ContentDetailFragment f;

	WatchlistAddedTask(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		f.onWatchlistAdded();
	}
}
