/*
 * Stand-in for the panel listener of a third-party sliding-panel widget, which is not served
 * (its obfuscated name is kept).
 */
package org.miscwidgets.widget;

public interface a_2 {
	void onPanelOpened(OldPanel panel);

	void onPanelClosed(OldPanel panel);
}
