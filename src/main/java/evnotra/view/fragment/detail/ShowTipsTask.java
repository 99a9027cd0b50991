package evnotra.view.fragment.detail;

import evnotra.common.AppRuntime;
import evnotra.contract.view.MainViewContract;

/** Shows the tips once the screen has settled, if it is still attached. */
final class ShowTipsTask implements Runnable {
	final ContentDetailFragment f;

	ShowTipsTask(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		if (f.isAdded() && AppRuntime.getCurrentActivity() instanceof MainViewContract) {
			f.showTips(AppRuntime.getCurrentActivity());
		}
	}
}
