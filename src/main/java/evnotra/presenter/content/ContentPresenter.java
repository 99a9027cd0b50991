/*
 * Links the mobile detail view to shared watchlist and settings state: attach registers the view's
 * onEvent with WatchlistManager and detach removes it, so the two must pair. The queries read
 * WatchlistManager and SettingsManager directly and need no attach.
 */
package evnotra.presenter.content;

import evnotra.contract.presenter.ContentPresenterContract;
import evnotra.contract.view.ContentViewContract;
import evnotra.model.push.entity.WatchlistChangedMessage;
import evnotra.service.impl.SettingsManager;
import evnotra.service.impl.WatchlistManager;

import java.util.function.Consumer;

/**
 * The mobile screen's watchlist and settings presenter.
 */
public class ContentPresenter implements ContentPresenterContract {
	private Consumer<WatchlistChangedMessage> watchlistListener;

	/** Registers the view for watchlist changes. */
	@Override
	public void attach(ContentViewContract view) {
		// Kept so detach unregisters the same object that was registered, since each view::onEvent
		// makes a new one.
		watchlistListener = view::onEvent;
		WatchlistManager.getInstance().register(watchlistListener);
	}

	@Override
	public void detach() {
		WatchlistManager.getInstance().unregister(watchlistListener);
	}

	@Override
	public boolean isInWatchlist(String id) {
		return WatchlistManager.getInstance().isInWatchlist(id);
	}

	@Override
	public boolean isDownloadEnabled() {
		return SettingsManager.getInstance().configuration.isDownloadEnabled();
	}
}
