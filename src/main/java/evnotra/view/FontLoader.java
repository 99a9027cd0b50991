package evnotra.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the fonts in assets/fonts/, once per name.
 */
public final class FontLoader {
	private static final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	/** The font assets/fonts/name.ttf. */
	public static Typeface getTypeface(Context context, String name) {
		Typeface font = fonts.get(name);
		if (font == null) {
			font = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
			fonts.put(name, font);
		}
		return font;
	}
}
