/*
 * Converts dp to pixels by the system display density, truncating fractions.
 */
package evnotra.common;

import android.content.res.Resources;

public final class ScreenUtils {
	private ScreenUtils() {
	}

	/** Density-independent pixels to pixels. */
	public static int toPixels(float dp) {
		// At density 1.5, 3 dp gives 4.5, cut to 4.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
