package evnotra.view.social;

import android.os.Bundle;

import evnotra.common.types.SocialNetwork;

/**
 * The social sign-in screen as the mobile screen opens it.
 */
public class SocialLoginFragment extends SocialShareFragment {
	public SocialLoginFragment(SocialNetwork network, Bundle args) {
		super(network, args);
	}
}
