/*
 * Records a "ContentPage" analytics event named after the network and labelled with the name of
 * the content shown.
 */
package evnotra.view.fragment.detail;

import evnotra.common.types.SocialNetwork;
import evnotra.service.analytics.AnalyticsTracker;

import java.util.function.BiConsumer;

/** Share success: tracks the share. */
final class ShareSuccessCallback implements BiConsumer<SocialNetwork, String> {
	final ContentDetailFragment f;

	ShareSuccessCallback(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void accept(SocialNetwork network, String text) {
		// Any network other than FACEBOOK is counted as Twitter, so a null network also gives
		// "SendShareTwitter".
		AnalyticsTracker.trackEvent("ContentPage", network == SocialNetwork.FACEBOOK ? "SendShareFacebook" : "SendShareTwitter",
			f.contentContract.getContent().getName());
	}
}
