/*
 * Reports a click, with a do-not-show-again flag, or a dismissal.
 */
package evnotra.contract.listeners;

public interface CastListener {
	void onCastClick(boolean doNotShowAgain);

	void onCastDismiss();
}
