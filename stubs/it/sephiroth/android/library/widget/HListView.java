/*
 * Stand-in for the horizontal list view of a third-party widget library, which is not served:
 * a horizontal row of the adapter's views.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
	public HListView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Replaces the children with the adapter's views; a click on one reports it to the listener. */
	public void setAdapter(final ListAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View child = adapter.getView(i, null, this);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(HListView.this, view, position, adapter.getItemId(position));
					}
				}
			});
			addView(child);
		}
	}
}
