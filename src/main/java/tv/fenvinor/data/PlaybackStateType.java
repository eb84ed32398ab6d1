/*
 * Defines two playback outcomes with string values. It resolves a string to a constant through a
 * table keyed by String hashCode and parcels a constant by its ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum PlaybackStateType implements Parcelable {
    SUCCESS("SUCCESS"),
    ERROR("ERROR");

    private final String value;
    private static final SparseArray byHash = new SparseArray<>();

    PlaybackStateType(String value) {
        this.value = value;
    }

    static {
        for (PlaybackStateType stateType : values()) {
            byHash.put(stateType.value.hashCode(), stateType);
        }
    }

    /**
     * Looks up the string's hashCode in the table. fromValue("ERROR") returns ERROR, while null
     * input, or a string whose hash matches no entry, returns null. Case matters, because "error"
     * hashes differently.
     */
    public static PlaybackStateType fromValue(String value) {
        PlaybackStateType stateType = value != null
                ? (PlaybackStateType) byHash.get(value.hashCode())
                : null;

        if (stateType == null) {
            return null;
        }

        return stateType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // ERROR travels as ordinal 1 and is read back as values()[1].
        dest.writeInt(this.ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public PlaybackStateType createFromParcel(Parcel in) {
            return PlaybackStateType.values()[in.readInt()];
        }

        public PlaybackStateType[] newArray(int size) {
            return new PlaybackStateType[size];
        }
    };
}
