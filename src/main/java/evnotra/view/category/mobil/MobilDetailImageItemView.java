/*
 * A mobile detail image that can show a live item in place of the item it is given. containerId
 * and parent are only stored here. liveItem takes effect only through setContentItem.
 */
package evnotra.view.category.mobil;

import android.content.Context;
import android.util.AttributeSet;

import evnotra.contract.model.ContentItem;
import evnotra.contract.view.MobilDetailParentContract;
import evnotra.view.category.DetailImageItemView;

/**
 * The mobile detail image; a live item, when set, is shown instead of the item.
 */
public class MobilDetailImageItemView extends DetailImageItemView {
	private String containerId;
	private MobilDetailParentContract parent;
	private ContentItem liveItem;

	public MobilDetailImageItemView(Context context) {
		super(context);
	}

	public MobilDetailImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	public void setMobilDetailParentFragmentContract(MobilDetailParentContract parent) {
		this.parent = parent;
	}

	/**
	 * Nothing is redrawn here; the live item appears at the next setContentItem call.
	 */
	public void setLiveItem(ContentItem liveItem) {
		this.liveItem = liveItem;
	}

	@Override
	public void setContentItem(ContentItem item) {
		// With a live item set, setContentItem(episode) shows the live item's image and uses its
		// name as the description; with none, the episode's own.
		super.setContentItem(liveItem != null ? liveItem : item);
	}
}
