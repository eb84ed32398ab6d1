package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Kinds of image: the card cover, the poster, the background of a card, a user's avatar. Parcels
 * carry the ordinal, so reordering the constants changes how existing parcels
 * decode.
 */
public enum CoverImageType implements Parcelable {
    COVER("COVER"),
    POSTER("POSTER"),
    BACKGROUND("BACKGROUND"),
    AVATAR("AVATAR");

    private final String value;

    CoverImageType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (CoverImageType coverImageType : values()) {
            valuesByHash.put(coverImageType.value.hashCode(), coverImageType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static CoverImageType fromValue(final String value) {
        return value != null ? (CoverImageType) valuesByHash.get(value.hashCode()) : null;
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
        public CoverImageType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public CoverImageType[] newArray(int size) {
            return new CoverImageType[size];
        }
    };
}
