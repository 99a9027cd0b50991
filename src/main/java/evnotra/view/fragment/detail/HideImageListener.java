package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Hide animation: hides the image when it ends. */
final class HideImageListener implements Animation.AnimationListener {
	final ContentDetailFragment f;

	HideImageListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		f.detailImageView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
