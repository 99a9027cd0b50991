/*
 * The shape a tip is drawn with, as TipsElement records.
 */
package evnotra.common.enums;

public enum TipsShape {
	CIRCLE, SWIPEDOWNSWIPEUP
}
