/*
 * Names the fields a collection can be sorted by. It maps server text back to a constant through a
 * table keyed by string hash, and it parcels a constant as its ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * The field that a collection is sorted by. Parcels carry the ordinal, so reordering the constants
 * changes how existing parcels
 * decode.
 */
public enum ElementSortType implements Parcelable {
    DEFAULT("DEFAULT"),
    NAME("NAME"),
    RATING("RATING"),
    YEAR("YEAR"),
    ADDED_DATE("ADDED_DATE"),
    WATCH_DATE("WATCH_DATE"),
    BOOKMARK_DATE("BOOKMARK_DATE");

    private final String value;

    ElementSortType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        // Filled once when the class loads, from each constant's text, so fromValue is a single
        // table lookup by hashCode.
        for (ElementSortType elementSortType : values()) {
            valuesByHash.put(elementSortType.value.hashCode(), elementSortType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ElementSortType fromValue(final String value) {
        return value != null ? (ElementSortType) valuesByHash.get(value.hashCode()) : null;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the position is written: YEAR goes out as 3, and createFromParcel rebuilds it as
        // values()[3].
        out.writeInt(ordinal());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ElementSortType createFromParcel(Parcel in) {
            // An int outside 0 to 6 makes the array access throw ArrayIndexOutOfBoundsException
            // instead of returning null.
            return values()[in.readInt()];
        }

        @Override
        public ElementSortType[] newArray(int size) {
            return new ElementSortType[size];
        }
    };
}
