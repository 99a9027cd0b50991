/*
 * Immutable message that one media id was added to or removed from the watchlist.
 */
package evnotra.model.push.entity;

public class WatchlistChangedMessage {
	public enum Action {
		Add, Remove
	}

	private final String mediaId;
	private final Action action;

	public WatchlistChangedMessage(String mediaId, Action action) {
		this.mediaId = mediaId;
		this.action = action;
	}

	public String getMediaId() {
		return mediaId;
	}

	public Action getAction() {
		return action;
	}
}
