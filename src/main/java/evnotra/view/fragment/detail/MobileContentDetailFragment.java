/*
 * The phone form of the detail fragment. It inflates the mobile layout, then lets the parent class
 * wire the views and start the entry animation before returning the view.
 */
package evnotra.view.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bg.hbo.evnotra.R;
import evnotra.contract.view.DetailHostContract;

/** The phone detail screen: inflates the mobile layout and plays the entry animation. */
public final class MobileContentDetailFragment extends ContentDetailFragment {

	public MobileContentDetailFragment(DetailHostContract contract) {
		super(contract);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_mobile_detail, container, false);
		initViews(rootView);
		startEntryAnimation();
		return rootView;
	}
}
