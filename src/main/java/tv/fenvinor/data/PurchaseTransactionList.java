/*
 * Parcels a page of PurchaseTransaction items with a total count. writeToParcel writes totalCount
 * and then the typed list, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order into a new list.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class PurchaseTransactionList extends BaseList<PurchaseTransaction> implements Parcelable {

    public PurchaseTransactionList() {

    }

    public PurchaseTransactionList(Parcel in) {
        this.totalCount = ParcelReader.readInteger(in);
        this.items = new ArrayList<>();
        // Each element is rebuilt by PurchaseTransaction.CREATOR, so its Transaction fields are
        // read before its own.
        in.readTypedList(this.items, PurchaseTransaction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalCount);
        dest.writeTypedList(this.items);
    }

    public static final Creator CREATOR = new Creator() {
        public PurchaseTransactionList createFromParcel(Parcel in) {
            return new PurchaseTransactionList(in);
        }

        public PurchaseTransactionList[] newArray(int size) {
            return new PurchaseTransactionList[size];
        }
    };
}
