/*
 * Stand-in for the AdapterView of a third-party horizontal-list widget library, which is not served.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Extends LinearLayout here, so children are simply laid out in a line, unlike the library's
 * AdapterView, which is an abstract ViewGroup laying out views that its adapter supplies.
 */
public abstract class AdapterView<T extends Adapter> extends LinearLayout {
	OnItemClickListener listener;

	public AdapterView(Context context) {
		super(context);
	}

	public AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}
}
