/*
 * Holds an amount as a nullable Double and a nullable currency code string. It parcels them in
 * that order and compares prices by both fields. Product holds two of these, for its price and its
 * original price.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Price implements Parcelable {
    private Double mValue;
    private String mCurrencyCode;

    public Price() {
    }

    /**
     * Reads the value and then the currency code, mirroring writeToParcel. The order is the only
     * thing that links each read to its write.
     */
    public Price(Parcel in) {
        mValue = ParcelReader.readDouble(in);
        mCurrencyCode = ParcelReader.readString(in);
    }

    public final Double getValue() {
        return mValue;
    }

    public final void setValue(Double value) {
        mValue = value;
    }

    public final String getCurrencyCode() {
        return mCurrencyCode;
    }

    public final void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    @Override
    public String toString() {
        // Null fields are left out, so a price of 9.99 with no currency prints as <(Price)
        // mValue=9.99>.
        StringBuilder sb = new StringBuilder();

        sb.append("<(Price)");

        if (mValue != null) {
            sb.append(" mValue=").append(mValue);
        }

        if (mCurrencyCode != null) {
            sb.append(" mCurrencyCode=").append(mCurrencyCode);
        }

        sb.append(">");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mValue);
        dest.writeValue(mCurrencyCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Price price = (Price) o;

        // A field matches when both sides are null or equals holds. Double.equals compares bit
        // patterns, so 0.0 and -0.0 differ, while NaN equals NaN.
        if (mValue != null ? !mValue.equals(price.mValue) : price.mValue != null) return false;
        // Applies the same null-aware test to the currency code, written as a negated mismatch.
        return !(mCurrencyCode != null ? !mCurrencyCode.equals(price.mCurrencyCode) : price.mCurrencyCode != null);

    }

    public static final Creator CREATOR = new Creator() {
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
