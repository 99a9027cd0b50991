package evnotra.view.fragment.detail;

import org.miscwidgets.widget.OldPanel;
import org.miscwidgets.widget.a_2;

/** Dims the screen while a panel is open and keeps only one panel open at a time. */
final class ContentDetailFragment$1 implements a_2 {
	final ContentDetailFragment f;

	ContentDetailFragment$1(ContentDetailFragment f) {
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
