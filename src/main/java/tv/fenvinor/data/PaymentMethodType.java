/*
 * Lists payment method kinds, each with a string code, and offers lookup by code plus
 * ordinal-based parceling.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum PaymentMethodType implements Parcelable {
    PLAY("PLAY"),
    SMS("SMS"),
    /**
     * Here the code differs from the constant name: CHRONOPAY_CARD has code "CP_CARD". getCode and
     * fromCode both work with the code, not the name.
     */
    CHRONOPAY_CARD("CP_CARD"),
    CHRONOPAY_CARD_AND_LINK("CP_CARD_AND_LINK"),
    CHRONOPAY_LINKED_CARD("CP_LINKED_CARD"),
    IN_APP_COUPON("IN_APP_COUPON"),
    OFFER("OFFER"),
    QIWI_WALLET("QIWI_WALLET"),
    QIWI_WALLET_LINK_AND_PAY("QIWI_WALLET_LINK_AND_PAY"),
    LINKED_QIWI_WALLET("LINKED_QIWI_WALLET");

    private final String code;

    PaymentMethodType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Filled when the class loads, keyed by each code's hashCode. So fromCode("CP_CARD") gives
     * CHRONOPAY_CARD, while a null code gives null.
     */
    private static final SparseArray<PaymentMethodType> byHashCode = new SparseArray<PaymentMethodType>();
    static {
        for (PaymentMethodType val : values()) {
            byHashCode.put(val.code.hashCode(), val);
        }
    }

    public static PaymentMethodType fromCode(String code) {
        PaymentMethodType val = code != null ? byHashCode.get(code.hashCode()) : null;

        return val == null ? null : val;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so constant order is part of the parcel format. CREATOR
        // indexes values() with it and throws on an out-of-range number.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<PaymentMethodType> CREATOR = new Parcelable.Creator<PaymentMethodType>() {
        public PaymentMethodType createFromParcel(Parcel in) {
            return PaymentMethodType.values()[in.readInt()];
        }

        public PaymentMethodType[] newArray(int size) {
            return new PaymentMethodType[size];
        }
    };
}
