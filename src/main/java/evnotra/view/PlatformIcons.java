package evnotra.view;

import android.graphics.drawable.Drawable;

import bg.hbo.evnotra.R;

import evnotra.common.AppRuntime;

/**
 * Icons of the device platforms.
 */
public final class PlatformIcons {
	/** The Android icon for "Android" (any case), the generic one otherwise. */
	public static Drawable getIcon(String platform) {
		return AppRuntime.getContext().getResources().getDrawable(
				"Android".equalsIgnoreCase(platform) ? R.drawable.platform_android : R.drawable.platform_other, null);
	}
}
