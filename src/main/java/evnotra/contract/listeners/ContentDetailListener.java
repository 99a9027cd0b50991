package evnotra.contract.listeners;

public interface ContentDetailListener {
	/**
	 * @param service "facebook" or "twitter"
	 * @param when when the choice was made
	 */
	void onShareSelected(String service, String when);
}
