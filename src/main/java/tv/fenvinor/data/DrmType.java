package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Protection of a media stream; NO_DRM for a clear stream. Parcels carry the ordinal, so reordering
 * the constants changes how existing parcels
 * decode.
 */
public enum DrmType implements Parcelable {
    NO_DRM("NO_DRM"),
    WIDEVINE("WIDEVINE"),
    PLAYREADY("PLAYREADY"),
    CENC("CENC");

    private final String value;

    DrmType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (DrmType drmType : values()) {
            valuesByHash.put(drmType.value.hashCode(), drmType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static DrmType fromValue(final String value) {
        return value != null ? (DrmType) valuesByHash.get(value.hashCode()) : null;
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
        public DrmType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public DrmType[] newArray(int size) {
            return new DrmType[size];
        }
    };
}
