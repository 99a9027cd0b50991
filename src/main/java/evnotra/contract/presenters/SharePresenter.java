/*
 * canShare checks sign-in for a share dialog type, share posts a text with an item's id, and tweet
 * also closes the attached view.
 */
package evnotra.contract.presenters;

import evnotra.common.types.SocialNetwork;
import evnotra.contract.model.ContentItem;
import evnotra.contract.views.ShareDialogView;

public interface SharePresenter {
	void attach(ShareDialogView view);

	void setContent(ContentItem content);

	boolean canShare(int dialogType);

	void share(String text, ContentItem content, SocialNetwork network);

	void tweet(String text, ContentItem content, SocialNetwork network);

	ContentItem getContent();
}
