package evnotra.model.entity;

import android.graphics.Point;

import evnotra.common.enums.TipsPosition;
import evnotra.common.enums.TipsShape;
import evnotra.contract.model.TipsElementContract;

/**
 * One tip: where it points, its shape, its text key and where the text goes.
 */
public class TipsElement implements TipsElementContract {
	private Point anchor;
	private TipsShape shape;
	private String textKey;
	private TipsPosition position;

	@Override
	public void init(Point anchor, TipsShape shape, String textKey, TipsPosition position) {
		this.anchor = anchor;
		this.shape = shape;
		this.textKey = textKey;
		this.position = position;
	}

	@Override
	public Point getAnchor() {
		return anchor;
	}

	@Override
	public String getTextKey() {
		return textKey;
	}
}
