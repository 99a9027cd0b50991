/*
 * View of the mobile detail screen, driven by ContentDetailPresenter and ContentPresenter: it is
 * told of the item, a full related list or a change to it, the rating, download state and
 * watchlist messages, and through TipsProvider it is asked for its tips.
 */
package evnotra.contract.view;

import evnotra.contract.model.ContentItem;
import evnotra.contract.views.TipsProvider;
import evnotra.model.push.entity.WatchlistChangedMessage;

import java.util.ArrayList;
import java.util.List;

public interface ContentViewContract extends TipsProvider {
	void setContent(ContentItem content);

	void setItems(ArrayList<ContentItem> items);

	void addItems(ArrayList<ContentItem> items);

	void removeItems(ArrayList<ContentItem> items);

	void replaceItems(ArrayList<ContentItem> items);

	void onContentChanged();

	void onRelatedChanged();

	void showRelatedItems();

	void setRelatedItems(List<ContentItem> related);

	void setRating(double rating, int votes);

	void onEvent(WatchlistChangedMessage message);

	void onWatchlistAdded();

	void onWatchlistRemoved();

	void onDownloadStateChanged();

	void setBusy(boolean busy);
}
