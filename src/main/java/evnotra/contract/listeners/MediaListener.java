package evnotra.contract.listeners;

/**
 * Listener for the media a dialog was opened for.
 */
public interface MediaListener {
}
