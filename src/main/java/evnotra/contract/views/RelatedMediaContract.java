/*
 * Shows a given catalogue item, such as a related one.
 */
package evnotra.contract.views;

import evnotra.contract.model.ContentItem;

public interface RelatedMediaContract {
	void show(ContentItem item);
}
