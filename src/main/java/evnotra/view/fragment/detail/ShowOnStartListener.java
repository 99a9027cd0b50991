package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Shows the view as the animation starts (the image, or its container). */
final class ShowOnStartListener implements Animation.AnimationListener {
	final View view;

	ShowOnStartListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
