/*
 * Lists the states a reservation can be in, each with a code string. It converts codes to
 * constants and moves constants to and from parcels.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum ReserveStatus implements Parcelable {
    RESERVED("RESERVED"),
    USED("USED"),
    CANCELED("CANCELED");

    ReserveStatus(final String code) {
        this.code = code;
    }

    private final String code;

    /**
     * Maps code.hashCode() to the constant. It is built once in the static block, so fromCode does
     * no scanning.
     */
    private static final SparseArray statusesByCode = new SparseArray<>();
    static {
        for (ReserveStatus action: values()) {
            statusesByCode.put(action.code.hashCode(), action);
        }
    }

    /**
     * A null or unmatched code gives null, so callers must handle an absent status. For example,
     * fromCode("USED") returns USED.
     */
    public static ReserveStatus fromCode(String code) {
        final ReserveStatus action = code == null ? null : (ReserveStatus) statusesByCode.get(code.hashCode());
        return action == null ? null : action;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Writing the ordinal ties parceled data to declaration order: RESERVED is 0, USED is 1
        // and CANCELED is 2. createFromParcel maps these back through values().
        dest.writeInt(ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public final ReserveStatus createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        public final ReserveStatus[] newArray(int size) {
            return new ReserveStatus[size];
        }
    };

}
