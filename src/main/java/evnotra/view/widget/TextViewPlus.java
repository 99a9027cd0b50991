package evnotra.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the app's screens.
 */
public class TextViewPlus extends TextView {
	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows a text already looked up in the dictionary. */
	public void setTextByDictionaryKey(String value) {
		setText(value);
	}
}
