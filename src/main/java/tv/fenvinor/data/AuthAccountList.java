/*
 * Represents a page of sign-in accounts: a nullable count written with writeValue, then the
 * records written with writeTypedList, and both read back in the same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of AuthAccount records.
 */
public class AuthAccountList extends BaseList<AuthAccount> implements Parcelable {

    public AuthAccountList() { super(); }

    public AuthAccountList(Parcel in) {
        super();
        // The count is read through ParcelReader, which must accept writeValue's tagged form. A
        // null count stays null.
        totalCount = ParcelReader.readInteger(in);
        // The list is created here, so items is never null after reading. readTypedList then
        // appends each AuthAccount built by its CREATOR.
        items = new ArrayList<AuthAccount>();
        in.readTypedList(items, AuthAccount.CREATOR);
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
        public AuthAccountList createFromParcel(Parcel source) {
            return new AuthAccountList(source);
        }

        @Override
        public AuthAccountList[] newArray(int size) {
            return new AuthAccountList[size];
        }
    };

}
