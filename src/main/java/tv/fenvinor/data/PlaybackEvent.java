/*
 * Enumerates four playback events, each paired with a string value, and parcels a constant as its
 * ordinal int.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum PlaybackEvent implements Parcelable {
    START("START"),
    PAUSE("PAUSE"),
    STOP("STOP"),
    TERMINATE("TERMINATE");

    private final String value;
    // lookup by the hash code of the value string
    private static final SparseArray eventsByHash = new SparseArray<>();

    PlaybackEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    static {
        // Fills the lookup table once, when the enum class loads. Each key is the String hashCode
        // of a constant's value.
        for (PlaybackEvent playbackEvent : values())
            eventsByHash.put(playbackEvent.value.hashCode(), playbackEvent);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not the value string, so writer and reader must share the same
        // constant order. For example, STOP travels as 2.
        dest.writeInt(this.ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public PlaybackEvent createFromParcel(Parcel in) {
            // Indexes values() by the int that was read, so a number outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return PlaybackEvent.values()[in.readInt()];
        }

        public PlaybackEvent[] newArray(int size) {
            return new PlaybackEvent[size];
        }
    };
}
