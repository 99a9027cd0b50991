/*
 * Presenter for the mobile detail screen: a view is attached before any call that updates it and
 * detached on leaving. It keeps one item and a related list, changed by set, add, remove or
 * replace, and handles the item's download and rating.
 */
package evnotra.contract.presenter;

import evnotra.common.enums.DownloadState;
import evnotra.contract.model.ContentItem;
import evnotra.contract.view.ContentViewContract;

import java.util.ArrayList;
import java.util.List;

public interface ContentDetailPresenterContract {
	void attach(ContentViewContract view);

	void detach();

	ContentItem getContent();

	void setContent(ContentItem content);

	void setItems(ArrayList<ContentItem> items);

	void addItems(ArrayList<ContentItem> items);

	void removeItems(ArrayList<ContentItem> items);

	void replaceItems(ArrayList<ContentItem> items);

	List<ContentItem> getRelatedItems();

	DownloadState getDownloadState();

	void onDownloadButtonClick();

	void rate(float stars);
}
