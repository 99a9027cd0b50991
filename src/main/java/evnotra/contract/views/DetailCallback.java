package evnotra.contract.views;

/**
 * The host of the tablet screen; the rate dialog reports a vote to it.
 */
public interface DetailCallback {
	void onRated(float stars);
}
