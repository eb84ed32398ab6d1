/*
 * Enumerates notification kinds, maps their wire strings to constants, and parcels each constant
 * as its ordinal. UNKNOWN is matched by the literal four-character string "null", so
 * fromValue("null") gives UNKNOWN. A Java null argument gives null, and so does any unmatched
 * string.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum NotificationType implements Parcelable {
    LANDING("LANDING"),
    MULTISUBSCRIPTION("MULTISUBSCRIPTION"),
    SEGMENT("SEGMENT"),
    PURCHASE("PURCHASE"),
    UNKNOWN("null");

    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    /**
     * Filled once in the static block, keyed by each constant's string hashCode, including the
     * hashCode of "null" for UNKNOWN.
     */
    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (NotificationType notificationType : values()) {
            valuesByHash.put(notificationType.value.hashCode(), notificationType);
        }
    }

    public static NotificationType fromValue(final String value) {
        NotificationType notificationType = value != null ? (NotificationType)valuesByHash.get(value.hashCode()) : null;
        return notificationType != null ? notificationType : null;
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
        public NotificationType createFromParcel(Parcel in) {
            // Turns the stored ordinal back into a constant, so index 4 yields UNKNOWN. Constant
            // order must match on both sides.
            return values()[in.readInt()];
        }

        @Override
        public NotificationType[] newArray(int size) {
            return new NotificationType[size];
        }
    };
}
