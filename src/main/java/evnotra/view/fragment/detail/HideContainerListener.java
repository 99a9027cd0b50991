package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Collapse animation: hides the image container when it ends. */
final class HideContainerListener implements Animation.AnimationListener {
	final ContentDetailFragment f;

	HideContainerListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		f.imageContainer.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
