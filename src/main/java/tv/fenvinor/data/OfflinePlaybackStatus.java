package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * State of one offline download; UNKNOWN marks an unset status. Parcels carry the ordinal, so
 * reordering the constants changes how existing parcels
 * decode.
 */
public enum OfflinePlaybackStatus implements Parcelable {
    UNKNOWN("UNKNOWN"),
    QUEUED("QUEUED"),
    DOWNLOADING("DOWNLOADING"),
    PAUSED("PAUSED"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    EXPIRED("EXPIRED");

    private final String value;

    OfflinePlaybackStatus(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (OfflinePlaybackStatus offlinePlaybackStatus : values()) {
            valuesByHash.put(offlinePlaybackStatus.value.hashCode(), offlinePlaybackStatus);
        }
    }

    /** Null or unrecognised input gives null. */
    public static OfflinePlaybackStatus fromValue(final String value) {
        return value != null ? (OfflinePlaybackStatus) valuesByHash.get(value.hashCode()) : null;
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
        public OfflinePlaybackStatus createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public OfflinePlaybackStatus[] newArray(int size) {
            return new OfflinePlaybackStatus[size];
        }
    };
}
