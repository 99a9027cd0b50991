/*
 * Stand-in for the obfuscated support-library Fragment the app was built against. It keeps the
 * obfuscated member names the app calls and hands on to the platform's android.app.Fragment.
 */
package android.support.v4.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Fragment extends android.app.Fragment {
	/** The host activity, set on attach. */
	public FragmentActivity D;
	/** The fragment's tag. */
	public String I;
	/** True while the fragment is being removed. */
	public boolean aj;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		D = (FragmentActivity) activity;
		I = getTag();
	}

	@Override
	public void onDestroyView() {
		aj = isRemoving();
		super.onDestroyView();
	}

	public FragmentManager K_() {
		return new FragmentManager(getFragmentManager());
	}

	public boolean L_() {
		return isAdded();
	}

	public Resources y_() {
		return getResources();
	}

	/** The destroy callback; the base one ends in the platform's onDestroy. */
	public void z_() {
		super.onDestroy();
	}

	@Override
	public void onDestroy() {
		z_();
	}

	/**
	 * The transactions take view animations (res/anim); the platform wants animators, so each is
	 * played on the fragment's view by an animator of the same length.
	 */
	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
		if (nextAnim == 0 || !"anim".equals(getResources().getResourceTypeName(nextAnim))) {
			return null;
		}
		final Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animation.getDuration());
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator a) {
				if (getView() != null) {
					getView().startAnimation(animation);
				}
			}
		});
		return animator;
	}
}
