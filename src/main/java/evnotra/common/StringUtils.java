package evnotra.common;

import android.text.Html;

public final class StringUtils {
	private StringUtils() {
	}

	/** Text with simple HTML markup, formatted. */
	public static CharSequence formatText(String text) {
		return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
	}
}
