/*
 * Defines a single-constant enum of reasons, a lookup from wire string to constant, and a
 * Parcelable form. fromValue maps a string through a table that the static block fills once, and a
 * parcel carries only the constant's ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum EmptyReason implements Parcelable {
    IN_CINEMAS("IN_CINEMAS");

    private final String value;

    EmptyReason(String value) {
        this.value = value;
    }

    /**
     * The table is keyed by the hashCode of each constant's string and is filled by the static
     * block below before fromValue can run.
     */
    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (EmptyReason emptyReason : values()) {
            valuesByHash.put(emptyReason.value.hashCode(), emptyReason);
        }
    }

    public static EmptyReason fromValue(final String value) {
        EmptyReason emptyReason = value != null ? (EmptyReason)valuesByHash.get(value.hashCode()) : null;
        return emptyReason != null ? emptyReason : null;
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
        public EmptyReason createFromParcel(Parcel in) {
            // Reads back the ordinal that writeToParcel wrote. An out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public EmptyReason[] newArray(int size) {
            return new EmptyReason[size];
        }
    };
}
