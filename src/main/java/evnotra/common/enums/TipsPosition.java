/*
 * Where a tip's text is placed: centre or bottom.
 */
package evnotra.common.enums;

public enum TipsPosition {
	CENTER, BOTTOM
}
