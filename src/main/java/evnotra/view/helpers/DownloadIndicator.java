package evnotra.view.helpers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bg.hbo.evnotra.R;

import evnotra.common.enums.DownloadState;
import evnotra.service.AppServiceLocator;

/**
 * Icon and label of the download button for each download state.
 */
public final class DownloadIndicator {
	/** In DownloadState order. */
	private static final int[] ICONS = { R.drawable.download_idle, R.drawable.download_progress, R.drawable.download_done };
	private static final String[] LABELS = { "DOWNLOAD", "DOWNLOADING", "DOWNLOADED" };

	/** The state's icon; Downloading gives an AnimationDrawable. */
	public static Drawable getDrawable(DownloadState state, Resources resources) {
		return resources.getDrawable(ICONS[state.ordinal()], null);
	}

	public static CharSequence getLabel(DownloadState state) {
		return AppServiceLocator.getLocalizedStrings().get(LABELS[state.ordinal()]);
	}
}
