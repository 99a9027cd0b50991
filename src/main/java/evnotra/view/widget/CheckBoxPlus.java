/*
 * A CheckBox subclass with two constructors, each passing straight to the platform's, and nothing
 * else.
 */
package evnotra.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox of the app's screens.
 */
public class CheckBoxPlus extends CheckBox {
	public CheckBoxPlus(Context context) {
		super(context);
	}

	public CheckBoxPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
