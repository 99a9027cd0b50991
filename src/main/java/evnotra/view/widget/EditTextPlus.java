/*
 * An EditText subclass with two constructors, each passing straight to the platform's, and nothing
 * else.
 */
package evnotra.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText of the app's screens.
 */
public class EditTextPlus extends EditText {
	public EditTextPlus(Context context) {
		super(context);
	}

	public EditTextPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
