package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Entry animation of the image container: shows the container as it starts. */
final class ContentDetailFragment$11 implements Animation.AnimationListener {
	final ContentDetailFragment f;

	ContentDetailFragment$11(ContentDetailFragment f) {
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
