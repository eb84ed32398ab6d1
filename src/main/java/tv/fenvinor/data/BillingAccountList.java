/*
 * Represents a page of billing accounts: a nullable total count written with writeValue, then the
 * records written with writeTypedList, and both read back in that same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of BillingAccount records.
 */
public class BillingAccountList extends BaseList<BillingAccount> implements Parcelable {

    public BillingAccountList() { super(); }

    public BillingAccountList(Parcel in) {
        super();
        // The count goes through ParcelReader, which must read writeValue's tagged Integer, or
        // null when none was set.
        totalCount = ParcelReader.readInteger(in);
        // A new ArrayList is assigned first, so items is non-null after reading. readTypedList
        // then fills it using BillingAccount.CREATOR.
        items = new ArrayList<BillingAccount>();
        in.readTypedList(items, BillingAccount.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public BillingAccountList createFromParcel(Parcel source) {
            return new BillingAccountList(source);
        }

        @Override
        public BillingAccountList[] newArray(int size) {
            return new BillingAccountList[size];
        }
    };

}
