/*
 * Tablet detail presenter: setView comes first, then setContent, then register, which needs both;
 * onDestroy ends the watchlist registration. It also holds related items and reports watchlist
 * membership, the download setting and download state.
 */
package evnotra.contract.presenters;

import evnotra.common.enums.DownloadState;
import evnotra.contract.model.ContentItem;
import evnotra.contract.views.ContentDetailView;

import java.util.ArrayList;
import java.util.List;

public interface ContentPresenterContract {
	void setView(ContentDetailView view);

	ContentItem getContent();

	void onDownloadButtonClick();

	void onDestroy();

	void setContent(ContentItem content);

	void register();

	void setRelatedItems(ArrayList<ContentItem> items);

	boolean isInWatchlist(String id);

	List<ContentItem> getRelatedItems();

	boolean isDownloadEnabled();

	DownloadState getDownloadState();
}
