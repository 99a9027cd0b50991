package evnotra.logic.binders;

import evnotra.contract.views.ContentDetailView;

/**
 * Holds the view that the detail data is bound to.
 */
public class ContentDetailBinder {
	public ContentDetailView view;
}
