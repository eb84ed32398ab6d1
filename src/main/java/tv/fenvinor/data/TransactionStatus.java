/*
 * Enumerates transaction states with their code strings. It supports lookup by code and parcels
 * each state as its ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum TransactionStatus implements Parcelable {
    RESERVED("RESERVED"),
    ACTIVE("ACTIVE"),
    /**
     * The constant name differs from its code: fromCode("IN_PROGRESS") returns INPROGRESS, because
     * lookup uses the code string, not the constant name.
     */
    INPROGRESS("IN_PROGRESS"),
    FINISHED("FINISHED"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED"),
    REFUNDED("REFUNDED"),
    EXPIRED("EXPIRED"),
    FAILED("FAILED"),
    WAIT_REBILL("WAIT_REBILL");

    TransactionStatus(final String code) {
        this.code = code;
    }

    private final String code;

    /**
     * Keys are code.hashCode() values, filled once in the static block below. An unmatched code
     * leads fromCode to return null.
     */
    private static final SparseArray statusesByCode = new SparseArray();
    static {
        for (TransactionStatus action: values()) {
            statusesByCode.put(action.code.hashCode(), action);
        }
    }

    public static TransactionStatus fromCode(String code) {
        final TransactionStatus action = code == null ? null : (TransactionStatus) statusesByCode.get(code.hashCode());
        return action == null ? null : action;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Ordinals run from 0 for RESERVED to 9 for WAIT_REBILL. createFromParcel indexes values()
        // with the int it reads back, so parceled data depends on declaration order.
        dest.writeInt(ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public final TransactionStatus createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        public final TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
        }
    };

}
