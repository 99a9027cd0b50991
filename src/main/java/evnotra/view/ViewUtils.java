package evnotra.view;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import bg.hbo.evnotra.R;

/**
 * Sizing, styling and tip anchors of views.
 */
public final class ViewUtils {
	/** Makes the image container 16:9 of the screen width. */
	public static void initContainer(RelativeLayout container) {
		ViewGroup.LayoutParams params = container.getLayoutParams();
		params.height = container.getResources().getDisplayMetrics().widthPixels * 9 / 16;
		container.setLayoutParams(params);
	}

	/** Gives the container the alternate style's background. */
	public static void styleContainer(Context context, RelativeLayout container) {
		container.setBackgroundColor(context.getResources().getColor(R.color.grey0, null));
	}

	/** On screen: left edge, vertical centre. */
	public static Point getStartAnchor(View view) {
		return anchor(view, 0, 1);
	}

	/** On screen: centre. */
	public static Point getCenterAnchor(View view) {
		return anchor(view, 1, 1);
	}

	/** On screen: horizontal centre, top edge. */
	public static Point getTopAnchor(View view) {
		return anchor(view, 1, 0);
	}

	/** The screen point at the given halves of the view's width and height. */
	private static Point anchor(View view, int xHalves, int yHalves) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new Point(at[0] + view.getWidth() * xHalves / 2, at[1] + view.getHeight() * yHalves / 2);
	}
}
