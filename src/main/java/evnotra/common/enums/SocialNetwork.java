package evnotra.common.enums;

import evnotra.common.types.DialogType;

/**
 * The share dialog type of each social network, as the message dialog takes it.
 */
public final class SocialNetwork {
	public static final int FACEBOOK = DialogType.SHARE_FACEBOOK;
	public static final int TWITTER = DialogType.SHARE_TWITTER;

	private SocialNetwork() {
	}
}
