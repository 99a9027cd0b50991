/*
 * Share dialog that SharePresenterImpl closes with an animation after a tweet.
 */
package evnotra.contract.views;

public interface ShareDialogView {
	void animateDismiss();
}
