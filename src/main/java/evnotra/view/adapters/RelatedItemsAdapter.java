/*
 * Serves a fixed list of ready-built related item views to a list widget. Each position returns
 * its own stored view, so rows are never recycled.
 */
package evnotra.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import evnotra.contract.views.ListItemView;

import java.util.ArrayList;

/**
 * Adapter over ready-made related item views.
 */
public class RelatedItemsAdapter extends BaseAdapter {
	private final ArrayList<ListItemView> items;

	public RelatedItemsAdapter(Context context, ArrayList<ListItemView> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every ListItemView in the list must also be a View, or this cast fails; convertView is
		// ignored.
		return (View) items.get(position);
	}
}
