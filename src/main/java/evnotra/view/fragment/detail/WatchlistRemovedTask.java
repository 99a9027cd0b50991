package evnotra.view.fragment.detail;

/** Shows the item as removed from the watchlist. */
final class WatchlistRemovedTask implements Runnable {
	final ContentDetailFragment f;

	WatchlistRemovedTask(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		f.onWatchlistRemoved();
	}
}
