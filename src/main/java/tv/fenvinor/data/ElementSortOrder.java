package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Ascending or descending order of a sorted collection. Parcels carry the ordinal, so reordering
 * the constants changes how existing parcels
 * decode.
 */
public enum ElementSortOrder implements Parcelable {
    ASC("ASC"),
    DESC("DESC");

    private final String value;

    ElementSortOrder(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (ElementSortOrder elementSortOrder : values()) {
            valuesByHash.put(elementSortOrder.value.hashCode(), elementSortOrder);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ElementSortOrder fromValue(final String value) {
        return value != null ? (ElementSortOrder) valuesByHash.get(value.hashCode()) : null;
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
        public ElementSortOrder createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ElementSortOrder[] newArray(int size) {
            return new ElementSortOrder[size];
        }
    };
}
