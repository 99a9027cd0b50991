package evnotra.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Button whose background is set by resource id and whose touch area can be widened.
 */
public class ButtonPlus extends Button {
	public ButtonPlus(Context context) {
		super(context);
	}

	public ButtonPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the background to a drawable or selector resource. */
	public void setDynSelector(int resId) {
		setBackgroundResource(resId);
	}

	/**
	 * After layout, widens this button's touch area on the given ancestor to at least 48dp square
	 * while the button is shown; other touches go on to the ancestor's earlier delegate.
	 */
	public void setTouchDelegate(final View parent) {
		parent.post(new Runnable() {
			@Override
			public void run() {
				Rect area = new Rect();
				getDrawingRect(area);
				((ViewGroup) parent).offsetDescendantRectToMyCoords(ButtonPlus.this, area);
				int min = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
				area.inset(-(Math.max(0, min - area.width()) + 1) / 2,
						-(Math.max(0, min - area.height()) + 1) / 2);
				final TouchDelegate previous = parent.getTouchDelegate();
				parent.setTouchDelegate(new TouchDelegate(area, ButtonPlus.this) {
					@Override
					public boolean onTouchEvent(MotionEvent event) {
						return isShown() && super.onTouchEvent(event) || previous != null && previous.onTouchEvent(event);
					}
				});
			}
		});
	}
}
