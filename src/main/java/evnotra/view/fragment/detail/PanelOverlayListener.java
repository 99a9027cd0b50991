package evnotra.view.fragment.detail;

import org.miscwidgets.widget.OldPanel;

/** Dims the screen while a panel is open and keeps only one panel open at a time. */
final class PanelOverlayListener implements OldPanel.OnPanelListener {
	final ContentDetailFragment f;

	PanelOverlayListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onPanelOpened(OldPanel panel) {
		f.closeOtherPanels(panel);
		f.setOverlayVisible(true);
	}

	@Override
	public void onPanelClosed(OldPanel panel) {
		f.setOverlayVisible(false);
	}
}
