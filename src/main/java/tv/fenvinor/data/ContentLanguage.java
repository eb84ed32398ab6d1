/*
 * Maps three-letter language strings, plus ORIGINAL, to constants, and writes each constant to a
 * Parcel as its ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Languages of audio tracks and subtitles, by their three-letter codes. Parcels carry the ordinal,
 * so reordering the constants changes how existing parcels
 * decode.
 */
public enum ContentLanguage implements Parcelable {
    RUS("RUS"),
    KAZ("KAZ"),
    UKR("UKR"),
    ENG("ENG"),
    ARM("ARM"),
    BUL("BUL"),
    HUN("HUN"),
    GRE("GRE"),
    DAN("DAN"),
    GLE("GLE"),
    LAV("LAV"),
    LIT("LIT"),
    MLT("MLT"),
    NLD("NLD"),
    DEU("DEU"),
    FRA("FRA"),
    SPA("SPA"),
    ITA("ITA"),
    /**
     * ORIGINAL is the last of the 19 constants, at ordinal 18. Adding a language after it leaves
     * the existing ordinals unchanged, while inserting one anywhere earlier shifts ORIGINAL and
     * every constant after the insertion point.
     */
    ORIGINAL("ORIGINAL");

    private final String value;

    ContentLanguage(String value) {
        this.value = value;
    }

    /**
     * This map is keyed by String.hashCode of each code and is filled once, in the static block,
     * when the enum class loads.
     */
    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (ContentLanguage contentLanguage : values()) {
            valuesByHash.put(contentLanguage.value.hashCode(), contentLanguage);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ContentLanguage fromValue(final String value) {
        // Example: fromValue("ENG") hashes the string and returns ENG, the constant stored under
        // that same hash.
        return value != null ? (ContentLanguage) valuesByHash.get(value.hashCode()) : null;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ContentLanguage createFromParcel(Parcel in) {
            // Reading an int outside 0..18 throws ArrayIndexOutOfBoundsException. DEU, for
            // instance, is written as 14 and read back as values()[14].
            return values()[in.readInt()];
        }

        @Override
        public ContentLanguage[] newArray(int size) {
            return new ContentLanguage[size];
        }
    };
}
