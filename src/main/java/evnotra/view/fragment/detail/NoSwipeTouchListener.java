package evnotra.view.fragment.detail;

import android.view.MotionEvent;
import android.view.View;

/** Image touch without related items: nothing to swipe to, so the touch is handed on. */
final class NoSwipeTouchListener implements View.OnTouchListener {
	final ContentDetailFragment f;

	NoSwipeTouchListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
