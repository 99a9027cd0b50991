package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Hides the view, still laid out, when the animation ends (the image, or its container). */
final class HideOnEndListener implements Animation.AnimationListener {
	final View view;

	HideOnEndListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
