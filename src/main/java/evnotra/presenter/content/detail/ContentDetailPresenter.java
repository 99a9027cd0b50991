/*
 * Holds the mobile detail screen's item and related list and tells the attached view of each
 * change. setContent shows the item and its rating, setItems asks for a full show of a new list,
 * and add, remove and replace ask only for a refresh. Downloads go through DownloadManager and
 * votes change the shared ContentItem. Every method that uses the view needs attach first.
 */
package evnotra.presenter.content.detail;

import evnotra.common.enums.DownloadState;
import evnotra.contract.model.ContentItem;
import evnotra.contract.presenter.ContentDetailPresenterContract;
import evnotra.contract.view.ContentViewContract;
import evnotra.service.impl.DownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The mobile screen's content presenter: its item, related items, rating and download.
 */
public class ContentDetailPresenter implements ContentDetailPresenterContract {
	private ContentViewContract view;
	private ContentItem content;
	/**
	 * Starts empty, so addItems and removeItems work before setItems.
	 */
	private ArrayList<ContentItem> relatedItems = new ArrayList<ContentItem>();

	@Override
	public void attach(ContentViewContract view) {
		this.view = view;
	}

	@Override
	public void detach() {
		this.view = null;
	}

	@Override
	public ContentItem getContent() {
		return content;
	}

	/** Shows the item and its rating. */
	@Override
	public void setContent(ContentItem content) {
		this.content = content;
		// Needs an attached view and a non-null content, whose rating is read next.
		view.onContentChanged();
		view.setRating(content.getAverageRating(), content.getVoteCount());
	}

	@Override
	public void setItems(ArrayList<ContentItem> items) {
		// Copies the list, so the caller's later changes do not reach relatedItems; replaceItems
		// copies the same way.
		relatedItems = new ArrayList<ContentItem>(items);
		view.showRelatedItems();
	}

	@Override
	public void addItems(ArrayList<ContentItem> items) {
		relatedItems.addAll(items);
		view.onRelatedChanged();
	}

	@Override
	public void removeItems(ArrayList<ContentItem> items) {
		// removeAll matches by equals, which ContentItem does not override, so only the very same
		// objects are removed.
		relatedItems.removeAll(items);
		view.onRelatedChanged();
	}

	@Override
	public void replaceItems(ArrayList<ContentItem> items) {
		relatedItems = new ArrayList<ContentItem>(items);
		view.onRelatedChanged();
	}

	@Override
	public List<ContentItem> getRelatedItems() {
		return relatedItems;
	}

	@Override
	public DownloadState getDownloadState() {
		return DownloadManager.getInstance().getState(content);
	}

	@Override
	public void onDownloadButtonClick() {
		DownloadManager.getInstance().download(content, new Runnable() {
			@Override
			public void run() {
				// This runs on the main thread when the download changes state, possibly after
				// detach, so a null view is skipped.
				if (view != null) {
					view.onDownloadStateChanged();
				}
			}
		});
	}

	/** Adds the user's vote to the item's rating and shows the new rating. */
	@Override
	public void rate(float stars) {
		// Changes the shared item in memory, so every holder of it, such as Catalogue, sees the
		// new average.
		content.vote(stars);
		view.setRating(content.getAverageRating(), content.getVoteCount());
	}
}
