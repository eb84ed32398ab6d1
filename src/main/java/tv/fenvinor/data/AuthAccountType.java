package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Kinds of account that a user signs in with. Parcels carry the ordinal, so reordering the
 * constants changes how existing parcels
 * decode.
 */
public enum AuthAccountType implements Parcelable {
    PHONE("PHONE"),
    EMAIL("EMAIL"),
    DEVICE("DEVICE"),
    SOCIAL("SOCIAL");

    private final String value;

    AuthAccountType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (AuthAccountType authAccountType : values()) {
            valuesByHash.put(authAccountType.value.hashCode(), authAccountType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static AuthAccountType fromValue(final String value) {
        return value != null ? (AuthAccountType) valuesByHash.get(value.hashCode()) : null;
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
        public AuthAccountType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public AuthAccountType[] newArray(int size) {
            return new AuthAccountType[size];
        }
    };
}
