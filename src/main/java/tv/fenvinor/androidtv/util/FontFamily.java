package tv.fenvinor.androidtv.util;

/**
 * The fonts that the old screens' text views use: the family name that a layout gives in its font
 * attribute, and the font file under the app's assets.
 */
public enum FontFamily {
    FUTURA("futura", "fonts/FuturaPTMedium.otf");

    private final String familyName;
    private final String assetPath;

    FontFamily(String familyName, String assetPath) {
        this.familyName = familyName;
        this.assetPath = assetPath;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getAssetPath() {
        return assetPath;
    }

    /** The family with this name, ignoring case; null for none. */
    public static FontFamily fromFamilyName(String familyName) {
        if (familyName == null) {
            return null;
        }
        for (FontFamily family : values()) {
            if (family.familyName.equalsIgnoreCase(familyName)) {
                return family;
            }
        }
        return null;
    }
}
