package evnotra.view.fragment.detail;

import android.view.View;

/** Download button: hands the click to the presenter and redraws the button. */
final class DownloadClickListener implements View.OnClickListener {
	final ContentDetailFragment f;

	DownloadClickListener(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.contentContract.onDownloadButtonClick();
		f.onDownloadStateChanged();
	}
}
