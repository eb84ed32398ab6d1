/*
 * Maps the strings "MALE" and "FEMALE" to enum constants and passes a constant through a Parcel as
 * its ordinal. fromValue returns null for a null or unmatched string.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum Gender implements Parcelable {
    MALE("MALE"),
    FEMALE("FEMALE");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    /**
     * Hash-keyed lookup table: fromValue("MALE") computes "MALE".hashCode() and gets MALE back.
     */
    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (Gender gender : values()) {
            valuesByHash.put(gender.value.hashCode(), gender);
        }
    }

    public static Gender fromValue(final String value) {
        Gender gender = value != null ? (Gender)valuesByHash.get(value.hashCode()) : null;
        return gender != null ? gender : null;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the ordinal is written, so writer and reader must share the same constant order.
        // Inserting a constant before FEMALE would change what its number means.
        out.writeInt(ordinal());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Gender createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public Gender[] newArray(int size) {
            return new Gender[size];
        }
    };
}
