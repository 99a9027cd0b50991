package evnotra.view.helper;

import android.content.Context;

/**
 * Unit conversion.
 */
public final class DimensionUtils {
	/** dp to whole pixels, rounded. */
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
