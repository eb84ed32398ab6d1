/*
 * Defines three product kinds with string values. It maps a string back to a constant through a
 * table keyed by String hashCode and parcels a constant by its ordinal.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum ProductType implements Parcelable {
    PURCHASE("PURCHASE"),
    UPGRADE("UPGRADE"),
    RESERVATION("RESERVATION");

    private final String value;
    private static final SparseArray byHash = new SparseArray<>();

    ProductType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * fromValue("UPGRADE") hashes the string and finds UPGRADE, while null input or an unmatched
     * hash returns null. The table is filled by the static block during class initialization,
     * which completes before any call to this static method.
     */
    public static ProductType fromValue(String value) {
        ProductType productType = value != null
                ? (ProductType) byHash.get(value.hashCode())
                : null;

        if (productType == null) {
            return null;
        }

        return productType;
    }

    static {
        for (ProductType productType : values()) {
            byHash.put(productType.value.hashCode(), productType);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // RESERVATION is written as 2 and decoded as values()[2], so the constant order must stay
        // the same on both ends.
        dest.writeInt(this.ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        public ProductType createFromParcel(Parcel in) {
            return ProductType.values()[in.readInt()];
        }

        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };
}
