/*
 * Enumerates refill kinds, each tied to a code string, with lookup by code and parceling by
 * ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum RefillTransactionType implements Parcelable {
    CREDIT("CREDIT"),
    EMONEY("EMONEY"),
    TERMINAL("TERMINAL"),
    SMS("SMS");

    RefillTransactionType(final String code) {
        this.code = code;
    }

    private final String code;

    /**
     * Keyed by the hashCode of each code string, because SparseArray takes int keys. It is filled
     * once when the enum class loads.
     */
    private static final SparseArray typesByCode = new SparseArray<>();
    static {
        for (RefillTransactionType purchaseType: values()) {
            typesByCode.put(purchaseType.code.hashCode(), purchaseType);
        }
    }

    /**
     * Returns null for a null code or for a code whose hash has no entry. For example,
     * fromCode("SMS") returns SMS.
     */
    public static RefillTransactionType fromCode(String code) {
        final RefillTransactionType action = code == null ? null : (RefillTransactionType) typesByCode.get(code.hashCode());
        return action == null ? null : action;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering or inserting constants changes what
        // already-parceled values decode to. createFromParcel indexes values() with this int, and
        // an out-of-range int throws ArrayIndexOutOfBoundsException.
        dest.writeInt(ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public final RefillTransactionType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        public final RefillTransactionType[] newArray(int size) {
            return new RefillTransactionType[size];
        }
    };
}
