/*
 * Represents an account with an id, a name and a Price balance. The two strings go into a Parcel
 * through writeValue and the balance through writeParcelable, and the reading constructor takes
 * them back in that order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * An account that payments are taken from, with its balance.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class BillingAccount implements Parcelable {

    private String id;
    private String name;
    private Price balance;

    public BillingAccount() { super(); }

    public BillingAccount(Parcel in) {
        // Strings are read through ParcelReader, which has to accept what writeValue wrote for a
        // String, including the null marker.
        id = ParcelReader.readString(in);
        name = ParcelReader.readString(in);
        // Price is loaded with its own class loader. A null balance is written as null and reads
        // back as null.
        balance = in.readParcelable(Price.class.getClassLoader());
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Price getBalance() {
        return balance;
    }

    public final void setBalance(Price balance) {
        this.balance = balance;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeValue(name);
        // The balance writes itself through its own writeToParcel, with flags 0.
        out.writeParcelable(balance, 0);
    }

    /**
     * The platform uses this CREATOR directly, and BillingAccountList's readTypedList uses it to
     * build each element.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public BillingAccount createFromParcel(Parcel source) {
            return new BillingAccount(source);
        }

        @Override
        public BillingAccount[] newArray(int size) {
            return new BillingAccount[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Only fields that are set appear, and the balance prints through Price's toString.
        StringBuilder builder = new StringBuilder();
        builder.append("<(BillingAccount)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (name != null) { builder.append(" mName=").append(name); }
        if (balance != null) { builder.append(" mBalance=").append(balance); }
        builder.append(">");
        return builder.toString();
    }
}
