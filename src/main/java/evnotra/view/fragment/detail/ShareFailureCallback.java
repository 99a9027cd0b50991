/*
 * Passes the network and text it receives, together with the content the fragment's contract
 * currently holds, on to the fragment's showSocialLogin.
 */
package evnotra.view.fragment.detail;

import evnotra.common.types.SocialNetwork;

import java.util.function.BiConsumer;

/** Share failure (not signed in): opens the social login. */
final class ShareFailureCallback implements BiConsumer<SocialNetwork, String> {
	final ContentDetailFragment f;

	ShareFailureCallback(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void accept(SocialNetwork network, String text) {
		f.showSocialLogin(network, text, f.contentContract.getContent());
	}
}
