package evnotra.service;

import evnotra.common.types.DeviceType;

public final class AppState {
	private static final AppState instance = new AppState();

	public final DeviceInfo deviceInfo = new DeviceInfo();

	public static AppState getInstance() {
		return instance;
	}

	/**
	 * The device the app runs on; MainActivity records it at start.
	 */
	public static final class DeviceInfo {
		public DeviceType deviceType = DeviceType.Phone;
		public String platform = "Android";
	}
}
