package evnotra.view.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;
import evnotra.presenters.share.SharePresenterImpl;
import evnotra.view.fragment.BaseFragment;

import social.SocialSignIn;

/**
 * The social sign-in screen: signs in to its network, posts the text it carries for its item,
 * then closes.
 */
public class SocialShareFragment extends BaseFragment {
	/** What to post once signed in; nothing when message is null. */
	public ShareData shareData = new ShareData();
	private final SocialNetwork network;

	public static class ShareData {
		public String message;
		public ContentItem content;
	}

	public SocialShareFragment(SocialNetwork network, Bundle args) {
		this.network = network;
		setArguments(args);
	}

	public void setShareData(String message, ContentItem content) {
		shareData.message = message;
		shareData.content = content;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(inflater.getContext());
		text.setText("Signing in to " + network);
		return text;
	}

	@Override
	public void onResume() {
		super.onResume();
		SocialSignIn.signIn(network);
		if (shareData.message != null) {
			new SharePresenterImpl().share(shareData.message, shareData.content, network);
		}
		dismiss();
	}
}
