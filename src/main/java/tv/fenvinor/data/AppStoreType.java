package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * The store through which an offer is bought. Parcels carry the ordinal, so reordering the
 * constants changes how existing parcels
 * decode.
 */
public enum AppStoreType implements Parcelable {
    GOOGLE_PLAY("GOOGLE_PLAY"),
    APP_STORE("APP_STORE"),
    FENVINOR("FENVINOR");

    private final String value;

    AppStoreType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (AppStoreType appStoreType : values()) {
            valuesByHash.put(appStoreType.value.hashCode(), appStoreType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static AppStoreType fromValue(final String value) {
        return value != null ? (AppStoreType) valuesByHash.get(value.hashCode()) : null;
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
        public AppStoreType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public AppStoreType[] newArray(int size) {
            return new AppStoreType[size];
        }
    };
}
