/*
 * Gives every app fragment style flags and the device kind. These are read into protected fields
 * in onAttach, so the fields stay false until the fragment is attached.
 */
package evnotra.view.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

import bg.hbo.evnotra.R;

import evnotra.common.types.DeviceType;
import evnotra.service.AppState;

/**
 * Base of the app's fragments: the style flags from the app's settings and the device kind.
 */
public class BaseFragment extends Fragment {
	protected boolean compactLayout;
	protected boolean isThemed;
	protected boolean alternateStyle;
	protected boolean isTablet;
	/**
	 * The runtime subclass's simple name, for example "RatingDialogFragment".
	 */
	protected String logTag = getClass().getSimpleName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Resources resources = activity.getResources();
		compactLayout = resources.getBoolean(R.bool.compact_layout);
		isThemed = resources.getBoolean(R.bool.themed);
		alternateStyle = resources.getBoolean(R.bool.alternate_style);
		// MainActivity.onCreate sets deviceType from a smallest screen width of at least 600dp,
		// before any fragment is attached.
		isTablet = AppState.getInstance().deviceInfo.deviceType == DeviceType.Tablet;
	}

	/** Removes this fragment. */
	public void dismiss() {
		// The removal is committed asynchronously, so the fragment is gone only after the
		// transaction runs.
		getFragmentManager().beginTransaction().remove(this).commit();
	}
}
