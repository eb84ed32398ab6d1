/*
 * Lists three playback restore choices, each with an int code, and parcels a constant by its
 * ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum PlaybackRestoreType implements Parcelable {
    CONTINUE(0),
    ASK(1),
    FROM_BEGINNING(2);

    private final int code;
    private static final SparseArray byCode = new SparseArray<>();

    @Override
    public final int describeContents() {
        return 0;
    }

    PlaybackRestoreType(int code) {
        this.code = code;
    }

    static {
        for (PlaybackRestoreType restoreType : values()) {
            // Maps each code to its constant when the class loads. Codes 0, 1 and 2 are distinct,
            // so no entry overwrites another.
            byCode.put(restoreType.code, restoreType);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes ordinal(), which for these three constants equals code; ASK writes 1.
        dest.writeInt(this.ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public PlaybackRestoreType createFromParcel(Parcel in) {
            // Resolves the int through values(), so the constant order must match on both sides.
            return PlaybackRestoreType.values()[in.readInt()];
        }

        public PlaybackRestoreType[] newArray(int size) {
            return new PlaybackRestoreType[size];
        }
    };
}
