/*
 * Hands the click to the host activity's back handling; the fragment must be attached, otherwise
 * getActivity returns null.
 */
package evnotra.view.fragment.detail;

import android.view.View;

/** Click area: goes back. */
final class BackClickListener implements View.OnClickListener {
	final ContentDetailFragment f;

	BackClickListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.getActivity().onBackPressed();
	}
}
