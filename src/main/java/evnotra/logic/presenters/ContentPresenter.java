/*
 * Presents one catalogue item on the tablet detail screen by passing calls to shared singletons:
 * WatchlistManager for membership and change messages, SettingsManager for whether downloads are
 * allowed, and DownloadManager for download state. It holds the view, item and related list;
 * setView must come before register, and setContent before register and the download methods.
 * register and onDestroy pair up to add and remove the same watchlist listener.
 */
package evnotra.logic.presenters;

import evnotra.common.enums.DownloadState;
import evnotra.contract.model.ContentItem;
import evnotra.contract.presenters.ContentPresenterContract;
import evnotra.contract.views.ContentDetailView;
import evnotra.model.push.entity.WatchlistChangedMessage;
import evnotra.service.impl.DownloadManager;
import evnotra.service.impl.SettingsManager;
import evnotra.service.impl.WatchlistManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The tablet screen's presenter: its item, related items, watchlist, rating and download.
 */
public class ContentPresenter implements ContentPresenterContract {
	private ContentDetailView view;
	private Consumer<WatchlistChangedMessage> watchlistListener;
	private ContentItem content;
	private ArrayList<ContentItem> relatedItems;

	@Override
	public void setView(ContentDetailView view) {
		this.view = view;
		// Built once and kept, so register and onDestroy pass the same object; each evaluation of
		// view::onEvent makes a new one.
		this.watchlistListener = view::onEvent;
	}

	@Override
	public ContentItem getContent() {
		return content;
	}

	@Override
	public void setContent(ContentItem content) {
		this.content = content;
	}

	/** Registers the view for watchlist changes and shows the item's rating. */
	@Override
	public void register() {
		WatchlistManager.getInstance().register(watchlistListener);
		// Needs setView and setContent first; with a null content this line throws.
		view.setRating(content.getAverageRating(), content.getVoteCount());
	}

	@Override
	public void onDestroy() {
		WatchlistManager.getInstance().unregister(watchlistListener);
	}

	@Override
	public void setRelatedItems(ArrayList<ContentItem> items) {
		this.relatedItems = items;
	}

	@Override
	public List<ContentItem> getRelatedItems() {
		return relatedItems;
	}

	@Override
	public boolean isInWatchlist(String id) {
		return WatchlistManager.getInstance().isInWatchlist(id);
	}

	@Override
	public boolean isDownloadEnabled() {
		return SettingsManager.getInstance().configuration.isDownloadEnabled();
	}

	@Override
	public DownloadState getDownloadState() {
		// A running download reports Downloading from the map before any file is checked.
		return DownloadManager.getInstance().getState(content);
	}

	@Override
	public void onDownloadButtonClick() {
		// view::onDownloadStateChanged is bound to the current view here, so a later setView does
		// not redirect this download's two updates.
		DownloadManager.getInstance().download(content, view::onDownloadStateChanged);
	}
}
