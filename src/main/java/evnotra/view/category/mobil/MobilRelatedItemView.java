package evnotra.view.category.mobil;

import android.content.Context;
import android.view.View;

import evnotra.contract.model.ContentItem;
import evnotra.contract.view.MobilDetailParentContract;
import evnotra.contract.views.RelatedMediaContract;
import evnotra.view.category.RelatedItemView;

/**
 * A related item of the mobile screen; a tap sends it to the parent screen.
 */
public class MobilRelatedItemView extends RelatedItemView {
	public MobilRelatedItemView(Context context) {
		super(context);
	}

	public void setMobilParentFragmentContract(final MobilDetailParentContract parent) {
		setRelatedMediaFragmentContract(new RelatedMediaContract() {
			@Override
			public void show(ContentItem item) {
				parent.sendContent(item);
			}
		});
	}

	/** Binds the item and makes a tap select it. */
	public void render() {
		bind();
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onSelect();
			}
		});
	}
}
