package evnotra.common.enums;

/**
 * Content types of the catalogue. An item's type is held as the number that of gives.
 */
public enum ContentType {
	Movie, Series, Season, Episode, Program;

	public static int of(ContentType type) {
		return type.ordinal();
	}
}
