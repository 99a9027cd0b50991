package evnotra.view.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.common.types.SocialNetwork;
import evnotra.view.social.SocialLoginFragment;

/**
 * Base of the app's activities: the dimming overlay and the sign-in.
 */
public class BaseActivity extends FragmentActivity {
	public void showOverlay() {
		findViewById(R.id.main_overlay).setVisibility(View.VISIBLE);
	}

	public void hideOverlay() {
		findViewById(R.id.main_overlay).setVisibility(View.GONE);
	}

	/** Opens the sign-in screen. */
	public void onLoginButtonClick() {
		getSupportFragmentManager().beginTransaction().add(R.id.fl_main_fragmentcontainer,
				new SocialLoginFragment(SocialNetwork.FACEBOOK, null), "evnotra.v4.tag.social").commit();
	}
}
