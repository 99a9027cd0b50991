/*
 * Parent of the mobile detail screen: it takes a host contract, container id and items, shows
 * tips, and shows a login dialog, returning a boolean.
 */
package evnotra.contract.view;

import evnotra.contract.model.ContentItem;
import evnotra.contract.presenter.DialogContract;

public interface MobilDetailParentContract {
	void setContract(DetailHostContract contract);

	void sendContent(ContentItem content);

	boolean showLoginDialog(DialogContract dialog);

	void setContainerId(String id);

	void showTips(MainViewContract tipHolder);

	void setLiveItem(ContentItem item);
}
