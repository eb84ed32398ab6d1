package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * How a product is consumed: bought once, rented or watched by subscription. Parcels carry the
 * ordinal, so reordering the constants changes how existing parcels
 * decode.
 */
public enum ConsumptionMode implements Parcelable {
    DTO("DTO"),
    RENT("RENT"),
    SUBSCRIPTION("SUBSCRIPTION");

    private final String value;

    ConsumptionMode(String value) {
        this.value = value;
    }

    private static final SparseArray valuesByHash = new SparseArray<>();

    static {
        for (ConsumptionMode consumptionMode : values()) {
            valuesByHash.put(consumptionMode.value.hashCode(), consumptionMode);
        }
    }

    /** Null or unrecognised input gives null. */
    public static ConsumptionMode fromValue(final String value) {
        return value != null ? (ConsumptionMode) valuesByHash.get(value.hashCode()) : null;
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
        public ConsumptionMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ConsumptionMode[] newArray(int size) {
            return new ConsumptionMode[size];
        }
    };
}
