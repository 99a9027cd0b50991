/*
 * Registers a view for watchlist changes and answers watchlist and download-setting queries.
 */
package evnotra.contract.presenter;

import evnotra.contract.view.ContentViewContract;

public interface ContentPresenterContract {
	void attach(ContentViewContract view);

	void detach();

	boolean isInWatchlist(String id);

	boolean isDownloadEnabled();
}
