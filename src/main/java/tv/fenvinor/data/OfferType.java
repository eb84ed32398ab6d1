/*
 * Lists offer kinds, each tied to a string code, with a lookup from code to constant and parceling
 * by ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum OfferType implements Parcelable {
    FREE_PURCHASES("FREE_PURCHASES"),
    LIMITED_FREE_PURCHASES("LIMITED_FREE_PURCHASES"),
    FREE_SUBSCRIPTION("FREE_SUBSCRIPTION"),
    FREE_MULTISUBSCRIPTION("FREE_MULTISUBSCRIPTION"),
    FREE_MULTISUBSCRIPTION_DISCOUNT_RENEWAL("FREE_MULTISUBSCRIPTION_DISCOUNT_RENEWAL"),
    DISCOUNT_PURCHASE_PRICE("DISCOUNT_PURCHASE_PRICE"),
    PRICE_MULTIPLIER("PRICE_MULTIPLIER"),
    REBATE("REBATE");

    private final String code;

    OfferType(String code) {
        this.code = code;
    }

    /**
     * The static block keys every constant by its code's hashCode, so fromCode needs only one
     * SparseArray lookup.
     */
    private static final SparseArray<OfferType> byHashCode = new SparseArray<OfferType>();
    static {
        for (OfferType val : values()) {
            byHashCode.put(val.code.hashCode(), val);
        }
    }

    /**
     * A null code gives null, as does a code whose hash is not a key; fromCode("REBATE") yields
     * REBATE.
     */
    public static OfferType fromCode(String code) {
        OfferType val = code != null ? byHashCode.get(code.hashCode()) : null;

        return val == null ? null : val;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so the order of the constants is part of the parcel format:
        // reordering or inserting constants changes what existing parcels decode to.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<OfferType> CREATOR = new Parcelable.Creator<OfferType>() {
        public OfferType createFromParcel(Parcel in) {
            // Indexes values() with the stored ordinal; a number outside the range throws
            // ArrayIndexOutOfBoundsException.
            return OfferType.values()[in.readInt()];
        }

        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };
}
