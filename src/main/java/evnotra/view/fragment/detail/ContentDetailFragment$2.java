package evnotra.view.fragment.detail;

import android.view.View;

/** Download button: hands the click to the presenter and redraws the button. */
final class ContentDetailFragment$2 implements View.OnClickListener {
	final ContentDetailFragment f;

	ContentDetailFragment$2(ContentDetailFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.contentContract.onDownloadButtonClick();
		f.onDownloadStateChanged();
	}
}
