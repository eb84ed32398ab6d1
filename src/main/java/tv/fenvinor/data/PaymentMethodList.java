/*
 * Parcels a count and a list of payment methods from the inherited totalCount and items fields.
 * The count is written first and the list second, and the Parcel constructor reads them in that
 * order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class PaymentMethodList extends BaseList implements Parcelable {

    public PaymentMethodList() {

    }

    // PARCELING
    public PaymentMethodList(Parcel in) {
        totalCount = ParcelReader.readInteger(in);

        items = new ArrayList<PaymentMethod>();
        // Each entry is rebuilt by PaymentMethod.CREATOR into a new list, because the typed-list
        // form stores no class names; every item written must therefore parcel like a
        // PaymentMethod.
        in.readTypedList(items, PaymentMethod.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator<PaymentMethodList> CREATOR = new Parcelable.Creator<PaymentMethodList>() {
        public PaymentMethodList createFromParcel(Parcel in) {
            return new PaymentMethodList(in);
        }

        public PaymentMethodList[] newArray(int size) {
            return new PaymentMethodList[size];
        }
    };
}
