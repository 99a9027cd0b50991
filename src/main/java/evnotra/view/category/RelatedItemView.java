/*
 * A text row for one content item. setItem must come before bind, and
 * setRelatedMediaFragmentContract before onSelect, because both methods dereference those fields
 * without a null check.
 */
package evnotra.view.category;

import android.content.Context;
import android.widget.TextView;

import evnotra.contract.model.ContentItem;
import evnotra.contract.views.ListItemView;
import evnotra.contract.views.RelatedMediaContract;
import evnotra.view.helper.DimensionUtils;

/**
 * One related item: its name; selecting it hands it to the contract.
 */
public class RelatedItemView extends TextView implements ListItemView {
	private ContentItem item;
	private RelatedMediaContract contract;

	public RelatedItemView(Context context) {
		super(context);
	}

	public void setItem(ContentItem item) {
		this.item = item;
	}

	public void setRelatedMediaFragmentContract(RelatedMediaContract contract) {
		this.contract = contract;
	}

	/** Shows the item's name. */
	public void bind() {
		// The same padding goes on all four sides, converted from dp for the current screen.
		int padding = DimensionUtils.dpToPx(getContext(), 8);
		setPadding(padding, padding, padding, padding);
		setText(item.getName());
	}

	@Override
	public void onSelect() {
		// Hands the item to whichever contract was set last.
		contract.show(item);
	}
}
