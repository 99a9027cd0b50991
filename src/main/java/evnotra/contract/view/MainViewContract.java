/*
 * Asks a main view whether it needs a bottom offset, and shows tips.
 */
package evnotra.contract.view;

public interface MainViewContract {
	boolean needsBottomOffset();

	void showTips();
}
