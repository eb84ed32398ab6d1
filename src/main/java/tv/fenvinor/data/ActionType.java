/*
 * Maps the server's action strings to constants, and writes each constant to a Parcel as its
 * ordinal int.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * What a notification button does when pressed. Parcels carry the ordinal, so reordering the
 * constants changes how existing parcels
 * decode.
 */
public enum ActionType implements Parcelable {
    OPEN_ENTITY("OPEN_ENTITY"),
    OPEN_CATALOG("OPEN_CATALOG"),
    OPEN_MULTI_SUBSCRIPTIONS("OPEN_MULTI_SUBSCRIPTIONS"),
    OPEN_SETTINGS("OPEN_SETTINGS"),
    OPEN_MERGE("OPEN_MERGE"),
    CLOSE("CLOSE");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    /**
     * This map is filled once in the static block below. Its keys are the hash codes of each
     * constant's string, so lookups compare hashes rather than strings.
     */
    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (ActionType actionType : values()) {
            valuesByHash.put(actionType.value.hashCode(), actionType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ActionType fromValue(final String value) {
        // Example: fromValue("CLOSE") hashes the string and returns the CLOSE constant stored
        // under that same hash.
        return value != null ? (ActionType) valuesByHash.get(value.hashCode()) : null;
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
        public ActionType createFromParcel(Parcel in) {
            // An int outside 0..5 throws ArrayIndexOutOfBoundsException. OPEN_SETTINGS, for
            // instance, is written as 3 and read back as values()[3].
            return values()[in.readInt()];
        }

        @Override
        public ActionType[] newArray(int size) {
            return new ActionType[size];
        }
    };
}
