/*
 * Orders media quality tiers by declaration position, from Q_MOBILE up to Q_3D, and uses that
 * ordinal both for comparison and for parceling. fromValue turns a wire string into a constant and
 * returns null when nothing matches. isAtLeast, min and the Parcel form all rest on the ordinal,
 * so reordering or inserting constants changes every comparison and every parcel.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum MediaQuality implements Parcelable {
    Q_MOBILE("Q_MOBILE"),
    Q_SD("Q_SD"),
    Q_HD("Q_HD"),
    Q_FULL_HD("Q_FULL_HD"),
    Q_ULTRA_HD("Q_ULTRA_HD"),
    Q_HDR("Q_HDR"),
    Q_3D("Q_3D");

    private final String value;

    MediaQuality(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (MediaQuality quality : values()) {
            valuesByHash.put(quality.value.hashCode(), quality);
        }
    }

    public static MediaQuality fromValue(final String value) {
        MediaQuality quality = value != null ? (MediaQuality)valuesByHash.get(value.hashCode()) : null;
        return quality != null ? quality : null;
    }

    /**
     * A null other quality counts as no minimum, so the result is true. Q_HD.isAtLeast(Q_SD)
     * compares 2 >= 1 and returns true.
     */
    public boolean isAtLeast(final MediaQuality otherQuality) {
        return otherQuality == null || ordinal() >= otherQuality.ordinal();
    }

    /**
     * Returns a when a is null or ranks lower, otherwise b. For min(Q_HD, Q_SD), compareTo gives
     * 1, which is not below 0, so Q_SD is returned.
     */
    public static MediaQuality min(final MediaQuality a, final MediaQuality b) {
        return a == null || a.compareTo(b) < 0 ? a : b;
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
        public MediaQuality createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public MediaQuality[] newArray(int size) {
            return new MediaQuality[size];
        }
    };
}
