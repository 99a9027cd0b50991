/*
 * A host that names its container and takes an item to show.
 */
package evnotra.contract.view;

import evnotra.contract.model.ContentItem;

public interface DetailHostContract {
	String getContainerId();

	void sendContent(ContentItem content);
}
