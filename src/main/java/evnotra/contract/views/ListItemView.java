/*
 * A list item view that is told when it is selected.
 */
package evnotra.contract.views;

public interface ListItemView {
	void onSelect();
}
