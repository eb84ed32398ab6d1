/*
 * Parcels a page of Product items together with a total count and an empty reason. The order is
 * emptyReason, then totalCount, then the typed item list, and the Parcel constructor reads them
 * back in that same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class ProductList extends BaseList<Product> implements Parcelable {
    public EmptyReason emptyReason;

    public ProductList() {

    }

    public ProductList(Parcel in) {
        emptyReason = in.readParcelable(EmptyReason.class.getClassLoader());
        totalCount = ParcelReader.readInteger(in);
        // A fresh list is created before readTypedList, which appends into it using
        // Product.CREATOR for each entry.
        items = new ArrayList<>();
        in.readTypedList(items, Product.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(emptyReason, 0);
        dest.writeValue(totalCount);
        dest.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        public ProductList createFromParcel(Parcel in) {
            return new ProductList(in);
        }

        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
