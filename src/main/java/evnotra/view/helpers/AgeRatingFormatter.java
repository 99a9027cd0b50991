package evnotra.view.helpers;

/**
 * Text of an age rating.
 */
public final class AgeRatingFormatter {
	/** "" when there is no rating (0 or less), else the number. */
	public static String format(int ageRating) {
		return ageRating <= 0 ? "" : String.valueOf(ageRating);
	}
}
