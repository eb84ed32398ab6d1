package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Container and codec kinds of the media, audio tracks and subtitles that the server offers.
 * Parcels carry the ordinal, so reordering the constants changes how existing parcels
 * decode.
 */
public enum MimeType implements Parcelable {
    UNKNOWN("UNKNOWN"),
    MP4("MP4"),
    MP4_TS("MP4_TS"),
    HLS("HLS"),
    DASH("DASH"),
    SMOOTH_STREAMING("SMOOTH_STREAMING"),
    AUDIO_AAC("AUDIO_AAC"),
    AUDIO_AC3("AUDIO_AC3"),
    AUDIO_EAC3("AUDIO_EAC3"),
    AUDIO_EAC3_ATMOS("AUDIO_EAC3_ATMOS"),
    SUB_SRT("SUB_SRT"),
    SUB_VTT("SUB_VTT"),
    SUB_EMBEDDED_SRT("SUB_EMBEDDED_SRT");

    private final String value;

    MimeType(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (MimeType mimeType : values()) {
            valuesByHash.put(mimeType.value.hashCode(), mimeType);
        }
    }

    /** Null or unrecognised input gives null. */
    public static MimeType fromValue(final String value) {
        return value != null ? (MimeType) valuesByHash.get(value.hashCode()) : null;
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
        public MimeType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public MimeType[] newArray(int size) {
            return new MimeType[size];
        }
    };
}
