/*
 * Stores watched item ids as a string set in shared preferences under a single key and tells
 * registered listeners about each change. Adding and removing both go through change, which reads
 * the stored set, edits it, writes it back and then sends one WatchlistChangedMessage to each
 * listener. The done callback of addToWatchlist runs only after every listener has been told.
 */
package evnotra.service.impl;

import evnotra.common.SPManager;
import evnotra.contract.service.WatchlistService;
import evnotra.model.push.entity.WatchlistChangedMessage;
import evnotra.model.push.entity.WatchlistChangedMessage.Action;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The watchlist, kept in the shared preferences. Each change is posted to every registered view.
 */
public class WatchlistManager implements WatchlistService {
	private static final String KEY = "evnotra.watchlist";
	private static final WatchlistManager instance = new WatchlistManager();
	/**
	 * Keeps listeners in registration order and ignores a second registration of the same one.
	 */
	private final Set<Consumer<WatchlistChangedMessage>> views = new LinkedHashSet<Consumer<WatchlistChangedMessage>>();

	public static WatchlistManager getInstance() {
		return instance;
	}

	public void register(Consumer<WatchlistChangedMessage> view) {
		views.add(view);
	}

	public void unregister(Consumer<WatchlistChangedMessage> view) {
		views.remove(view);
	}

	public boolean isInWatchlist(String id) {
		return SPManager.getStringSet(KEY).contains(id);
	}

	@Override
	public void addToWatchlist(String id, Runnable done) {
		change(id, Action.Add);
		// done is optional; null skips the callback.
		if (done != null) {
			done.run();
		}
	}

	@Override
	public void removeFromWatchlist(String id) {
		change(id, Action.Remove);
	}

	private void change(String id, Action action) {
		Set<String> ids = SPManager.getStringSet(KEY);
		if (action == Action.Add) {
			ids.add(id);
		} else {
			ids.remove(id);
		}
		// Written back before anyone is notified, so a listener that calls isInWatchlist sees the
		// new state.
		SPManager.putStringSet(KEY, ids);
		WatchlistChangedMessage message = new WatchlistChangedMessage(id, action);
		// Iterates over a copy, so a listener may register or unregister during notification
		// without breaking the loop.
		for (Consumer<WatchlistChangedMessage> view : new ArrayList<Consumer<WatchlistChangedMessage>>(views)) {
			view.accept(message);
		}
	}
}
