package evnotra.view.fragment.detail;

import android.view.View;
import android.view.animation.Animation;

/** Image slide-in animation: shows the image as it starts. */
final class ShowImageListener implements Animation.AnimationListener {
	final ContentDetailFragment f;

	ShowImageListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		f.detailImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
