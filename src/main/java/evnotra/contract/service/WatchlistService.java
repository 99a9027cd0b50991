/*
 * A watchlist service that can remove items as well as add them.
 */
package evnotra.contract.service;

public interface WatchlistService extends evnotra.contract.services.WatchlistService {
	void removeFromWatchlist(String id);
}
