/*
 * Halves the view's opacity while it is pressed and restores it on release or cancel.
 */
package evnotra.view.fragment.detail;

import android.view.MotionEvent;
import android.view.View;

/** Click area: dims while pressed; the click still fires. */
final class PressDimTouchListener implements View.OnTouchListener {
	final ContentDetailFragment f;

	PressDimTouchListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setAlpha(0.5f);
			break;
		case MotionEvent.ACTION_UP:
		// Cancel also restores it, so a touch that slides away does not leave the view dimmed.
		case MotionEvent.ACTION_CANCEL:
			v.setAlpha(1f);
			break;
		default:
			break;
		}
		// The event is not consumed, so the view's own click handling still runs.
		return false;
	}
}
