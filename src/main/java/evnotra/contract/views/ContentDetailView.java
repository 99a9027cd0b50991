/*
 * Tablet detail view driven by logic.presenters.ContentPresenter: it gets its item, related items,
 * rating, download-state and watchlist events, and a DetailCallback for votes.
 */
package evnotra.contract.views;

import evnotra.contract.model.ContentItem;
import evnotra.model.push.entity.WatchlistChangedMessage;

import java.util.ArrayList;

public interface ContentDetailView {
	void setContent(ContentItem content);

	void setRelatedItems(ArrayList<ContentItem> related);

	void setCallback(DetailCallback callback);

	void onEvent(WatchlistChangedMessage message);

	void onWatchlistAdded();

	void onWatchlistRemoved();

	void setRating(double rating, int votes);

	void onHidden();

	void setBusy(boolean busy);

	void onDownloadStateChanged();
}
