package tv.fenvinor.androidtv.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

import tv.fenvinor.common.Logger;

/**
 * Sets the old screens' fonts on text views. Each font file is loaded from the assets once and
 * kept; a font that can't be loaded leaves the view's typeface as it was.
 */
public final class FontUtils {

    private static final Map<FontFamily, Typeface> typefaces = new EnumMap<>(FontFamily.class);

    private FontUtils() {
    }

    /** Sets the family's font on the view; a null family means the default one, Futura. */
    public static void applyFont(TextView view, FontFamily family) {
        Typeface typeface = getTypeface(view.getContext(), family != null ? family : FontFamily.FUTURA);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** Sets the font named by a layout's font attribute; an unknown name changes nothing. */
    public static void applyFont(TextView view, String familyName) {
        FontFamily family = FontFamily.fromFamilyName(familyName);
        if (family != null) {
            applyFont(view, family);
        }
    }

    public static Typeface getTypeface(Context context, FontFamily family) {
        synchronized (typefaces) {
            if (typefaces.containsKey(family)) {
                return typefaces.get(family);
            }
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), family.getAssetPath());
            } catch (RuntimeException e) {
                Logger.warn(1, "font not loaded: ", family.getAssetPath());
            }
            typefaces.put(family, typeface);
            return typeface;
        }
    }
}
