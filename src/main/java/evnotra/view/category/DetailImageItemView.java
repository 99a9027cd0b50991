package evnotra.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import bg.hbo.evnotra.R;

import evnotra.contract.model.ContentItem;
import evnotra.contract.model.TipsElementContract;

import java.util.ArrayList;

/**
 * The detail screen's image of a content item.
 */
public class DetailImageItemView extends ImageView {
	public DetailImageItemView(Context context) {
		super(context);
	}

	public DetailImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the item: a placeholder image described by the item's name. */
	public void setContentItem(ContentItem item) {
		setImageResource(R.drawable.content_image);
		setContentDescription(item.getName());
	}

	/** The image has no tips of its own. */
	public ArrayList<TipsElementContract> getTips() {
		return new ArrayList<TipsElementContract>();
	}
}
