/*
 * A tip set up by init with an anchor point, shape, text key and text position.
 */
package evnotra.contract.model;

import android.graphics.Point;

import evnotra.common.enums.TipsPosition;
import evnotra.common.enums.TipsShape;

public interface TipsElementContract {
	void init(Point anchor, TipsShape shape, String textKey, TipsPosition position);

	Point getAnchor();

	String getTextKey();
}
