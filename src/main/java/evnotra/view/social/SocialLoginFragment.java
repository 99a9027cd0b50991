package evnotra.view.social;

import android.os.Bundle;

import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;

/**
 * The social sign-in screen as the mobile screen opens it.
 */
public class SocialLoginFragment extends SocialShareFragment {
	public SocialLoginFragment(SocialNetwork network, Bundle args) {
		super(network, args);
	}

	public void setShareContent(String message, ContentItem content) {
		setShareData(message, content);
	}
}
