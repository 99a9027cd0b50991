/*
 * Supplies the list of tips that a screen shows.
 */
package evnotra.contract.views;

import evnotra.contract.model.TipsElementContract;

import java.util.ArrayList;

public interface TipsProvider {
	ArrayList<TipsElementContract> getTips();
}
