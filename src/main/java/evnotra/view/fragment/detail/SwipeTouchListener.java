package evnotra.view.fragment.detail;

import android.view.MotionEvent;
import android.view.View;

/** Image swipe: a horizontal swipe of more than 100 px opens the next (left) or previous (right) related item. */
final class SwipeTouchListener implements View.OnTouchListener {
	final ContentDetailFragment f;
	/** x where the touch went down. */
	float downX;

	SwipeTouchListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			int i = dx < -100 ? f.skippedCount + 1 : dx > 100 ? f.skippedCount - 1 : -1;
			if (i >= 0 && f.relatedItems != null && i < f.relatedItems.size()) {
				f.sendContent(f.relatedItems.get(i));
			}
		}
		return true;
	}
}
