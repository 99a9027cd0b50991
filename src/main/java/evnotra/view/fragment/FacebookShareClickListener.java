/*
 * Handles the Share button of the Facebook share dialog. It takes the typed text from the owning
 * MessageDialogFragment and then posts it, hands it to the content page, or opens a social share
 * screen. It reads the owner's package-private fields (shareInput, presenter, dialogType, content,
 * fragmentShown, shareListener) directly, so it must stay in the owner's package. The owner's view
 * must already exist when a click arrives.
 */
package evnotra.view.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import bg.hbo.evnotra.R;

import evnotra.common.types.SocialNetwork;
import evnotra.service.analytics.AnalyticsTracker;
import evnotra.view.social.SocialShareFragment;

final class FacebookShareClickListener implements View.OnClickListener
{
	final MessageDialogFragment owner;
	
	FacebookShareClickListener(MessageDialogFragment owner) {
		this.owner = owner;
	}
	
    @Override
    public final void onClick(View v) 
    {
        String text = owner.shareInput.getText().toString();
        
        // Only an exactly empty string fails here. Text made only of spaces counts as something to
        // share and goes on to the branches below.
        if(text.equals("")) 
        {
        	owner.showLocalizedNotification("SOCIAL_STATUS_UPDATE_ERROR");
    		owner.animateDismiss();
    		
        } 
        else 
        {
        	// The presenter decides per dialog type whether the text can be posted now. If it can,
        	// the text is shared, tracked when content is known, and the dialog closes.
        	if(owner.presenter.canShare(owner.dialogType)) {        		
    			owner.presenter.share(text, owner.content, SocialNetwork.FACEBOOK);
    			
    			if(owner.presenter.getContent() != null) {
    				AnalyticsTracker.trackEvent("ContentPage", "SendShareFacebook", owner.presenter.getContent().getName());
    			}
                
                owner.animateDismiss();   
            } 
    		else if(!owner.fragmentShown) 
    		{
    			if(owner.shareListener != null) 
    			{
    				// The typed text and content are handed on, so the content page can share them
    				// once the user has logged in.
    				owner.shareListener.showSocialLogin(SocialNetwork.FACEBOOK, text, owner.content);
                
    			} 
    			else 
    			{
    				SocialShareFragment socialFragment = new SocialShareFragment(SocialNetwork.FACEBOOK, null);
    				socialFragment.setShareData(text, owner.content);
    				
                    FragmentTransaction transaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
    				transaction.add(R.id.fl_main_fragmentcontainer, socialFragment, "evnotra.v4.tag.social");
    				transaction.commit();
    			}
    			
                owner.animateDismiss();
    		} else {
    			SocialShareFragment socialFragment = new SocialShareFragment(SocialNetwork.FACEBOOK, null);
				socialFragment.setShareData(text, owner.content);
				
                FragmentTransaction transaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
				transaction.add(R.id.fl_main_fragmentcontainer, socialFragment, "evnotra.v4.tag.social");
				transaction.commit();
    		}
        }
    }
}
