package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Expand and container slide-in animations: show the image container as they start. */
final class ShowContainerListener implements Animation.AnimationListener {
	final ContentDetailFragment f;

	ShowContainerListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		f.imageContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
