/*
 * Handles the Share button of the Twitter share dialog, reading the owner's package-private fields
 * the same way the Facebook listener does but with different outcomes per branch. When the
 * presenter can share, the text goes to tweet and the dialog stays open. When it cannot, the
 * dialog hands off to the content page or to a new share fragment and closes. If it was shown from
 * a parent, it only closes.
 */
package evnotra.view.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;
import evnotra.service.analytics.AnalyticsTracker;
import evnotra.view.social.SocialShareFragment;

final class TwitterShareClickListener implements View.OnClickListener
{
	final MessageDialogFragment owner;
	
	TwitterShareClickListener(MessageDialogFragment owner) {
		this.owner = owner;
	}
	
    @Override
    public final void onClick(View v) 
    {    		
        String text = owner.shareInput.getText().toString();
        
        if(text.equals("")) 
        {
        	owner.showLocalizedNotification("SOCIAL_STATUS_UPDATE_ERROR");
    		owner.animateDismiss();
    		
        } 
        else 
        {
        	if(owner.presenter.canShare(owner.dialogType)) 
    		{	
    			owner.presenter.tweet(text, owner.content, SocialNetwork.TWITTER);
    			
    			if(owner.presenter.getContent() != null) 
    			{
    				AnalyticsTracker.trackEvent("ContentPage", "SendShareTwitter", owner.presenter.getContent().getName());
    			}
    			
    		} 
    		else if(!owner.fragmentShown) 
    		{
    			if(owner.shareListener != null) 
    			{
        			// exists on contentdetail page
        			owner.shareListener.showSocialLogin(SocialNetwork.TWITTER, null, null);        			
        		} 
    			else 
    			{
    				SocialShareFragment socialFragment = new SocialShareFragment(SocialNetwork.TWITTER, null);
    				ContentItem item = owner.content;
    				// shareData is filled field by field only when the new fragment already has
    				// it. When it is null, the fragment opens without the typed text.
    				if(socialFragment.shareData != null) {
    					socialFragment.shareData.message = text;
    					socialFragment.shareData.content = item;
    				}
    				
                    FragmentTransaction transaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
    				transaction.add(R.id.fl_main_fragmentcontainer, socialFragment, "evnotra.v4.tag.social");
    				transaction.commit();
    			}
    			
                owner.animateDismiss();
    		} 
    		else 
    		{
    			owner.animateDismiss();
    		}
		}
    }
}
