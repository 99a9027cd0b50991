package evnotra.common.types;

/**
 * Message dialog types, one per case of the message dialog.
 */
public final class DialogType {
	public static final int GO4_REGISTERED_DEVICES_LIMIT = 1;
	public static final int GO4_EXIT = 2;
	public static final int ENTER_OFFLINE_MODE = 3;
	public static final int RETURN_ONLINE_MODE = 4;
	public static final int CHROMECAST = 5;
	public static final int GO4_DEVICE_CONFIRM = 6;
	public static final int SHARE_FACEBOOK = 7;
	public static final int SHARE_TWITTER = 8;
	public static final int PARENTAL_PASSWORD = 9;
	public static final int PROFILE_EMAILNOTSET = 10;
	public static final int PLAYBACK_3G = 11;
	public static final int PLAYBACK_TIMES_EXCEEDED = 12;
	public static final int PLAYBACK_3G_WARN = 13;
	public static final int GO4_MAINTANCE_DELETE_DEVICE = 14;
	public static final int GO4_MAINTANCE_RENAME_DEVICE = 15;
	public static final int DOWNLOADS_ON_2G = 16;
	/** Matches no case: the dialog keeps its layout's defaults. */
	public static final int DEFAULT = 17;

	private DialogType() {
	}
}
