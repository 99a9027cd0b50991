package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Container slide-in animation: shows the image container as it starts. */
class ContentDetailFragment$21 implements Animation.AnimationListener {
	final ContentDetailFragment f;

	ContentDetailFragment$21(ContentDetailFragment f) {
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
