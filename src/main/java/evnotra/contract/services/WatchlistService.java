package evnotra.contract.services;

public interface WatchlistService {
	/**
	 * @param done run once the item is added; may be null
	 */
	void addToWatchlist(String id, Runnable done);
}
