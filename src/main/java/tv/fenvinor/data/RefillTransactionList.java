/*
 * A paged list of refill transactions that parcels its inherited totalCount and then its items as
 * a typed list.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class RefillTransactionList extends BaseList implements Parcelable {

    public RefillTransactionList() {
    }

    /**
     * Reads totalCount, then rebuilds each item through RefillTransaction.CREATOR into a fresh
     * list. The order mirrors writeToParcel.
     */
    public RefillTransactionList(Parcel in) {
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<>();
        in.readTypedList(items, RefillTransaction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        // writeTypedList stores no per-item class names, so the reader must know the element type.
        // That is why the constructor names RefillTransaction.CREATOR.
        dest.writeTypedList(items);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public RefillTransactionList createFromParcel(Parcel in) {
            return new RefillTransactionList(in);
        }

        public RefillTransactionList[] newArray(int size) {
            return new RefillTransactionList[size];
        }
    };
}
