package evnotra.service.managers;

/**
 * The watchlist under the tablet screen's name.
 */
public class WatchlistManager extends evnotra.service.impl.WatchlistManager {
}
