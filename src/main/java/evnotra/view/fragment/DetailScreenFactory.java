package evnotra.view.fragment;

import evnotra.contract.views.DetailCallback;

/**
 * Makes the tablet detail screen and hands the parent's category name on to it.
 */
public final class DetailScreenFactory {
	private DetailScreenFactory() {
	}

	/** @param categoryName the title to show; null keeps the one given before */
	public static ContentDetailFragment tablet(DetailCallback callback, String categoryName) {
		if (categoryName != null) {
			ContentDetailFragment.categoryName = categoryName;
		}
		return new ContentDetailFragment(callback);
	}
}
