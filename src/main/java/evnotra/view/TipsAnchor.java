package evnotra.view;

import android.graphics.Point;
import android.view.View;

/**
 * Tip anchors of the tablet screen: the view's centre on screen.
 */
public final class TipsAnchor {
	public static Point getAnchor(View view) {
		return ViewUtils.getCenterAnchor(view);
	}
}
