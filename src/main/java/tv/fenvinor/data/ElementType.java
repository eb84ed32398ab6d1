/*
 * Lists the kinds of catalogue element, looks one up from server text through a table keyed by
 * string hash, and parcels it as its ordinal. Element relies on this when it writes and reads its
 * kind.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Kinds of catalogue element: content, its parts, collections and subscriptions. Parcels carry the
 * ordinal, so reordering the constants changes how existing parcels
 * decode.
 */
public enum ElementType implements Parcelable {
    /**
     * UNKNOWN comes first with ordinal 0, so a parcelled 0 decodes to UNKNOWN; new constants
     * belong at the end so that older parcels keep decoding the same.
     */
    UNKNOWN("UNKNOWN"),
    MOVIE("MOVIE"),
    MULTIPART_MOVIE("MULTIPART_MOVIE"),
    SERIAL("SERIAL"),
    SEASON("SEASON"),
    EPISODE("EPISODE"),
    COLLECTION("COLLECTION"),
    GENRE("GENRE"),
    PERSON("PERSON"),
    SUBSCRIPTION("SUBSCRIPTION"),
    LIVE_EVENT("LIVE_EVENT"),
    PROGRAM("PROGRAM");

    private final String value;

    ElementType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (ElementType elementType : values()) {
            valuesByHash.put(elementType.value.hashCode(), elementType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ElementType fromValue(final String value) {
        // Returns null for null input and for text that matches no entry, such as "movie" in lower
        // case, because the keys come from the exact upper-case values.
        return value != null ? (ElementType) valuesByHash.get(value.hashCode()) : null;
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
        public ElementType createFromParcel(Parcel in) {
            // values() returns a new array on every call; the int read must lie between 0 and 11,
            // or the access throws.
            return values()[in.readInt()];
        }

        @Override
        public ElementType[] newArray(int size) {
            return new ElementType[size];
        }
    };
}
