/*
 * Defines the fields shared by transactions (id, billing account, price, date, status) and the
 * parcel layout for them. It has no CREATOR, so it is parceled only through subclasses. A subclass
 * calls writeToParcel and readFromParcel here first and then handles its own fields.
 */
package tv.fenvinor.data;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * Silences lint's missing-CREATOR warning, which applies because this abstract class has no
 * CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
public abstract class Transaction implements Parcelable {

    private String id;
    private BillingAccount account;
    private Price price;
    /**
     * A boxed Long, so an unset date stays null and toString skips it.
     */
    private Long date;
    private TransactionStatus status;

    public final String getId() {
        return id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setAccount(final BillingAccount account) {
        this.account = account;
    }

    public final void setPrice(final Price price) {
        this.price = price;
    }

    public final void setDate(final Long date) {
        this.date = date;
    }

    public final void setStatus(final TransactionStatus status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(account, 0);
        dest.writeParcelable(price, 0);
        dest.writeValue(date);
        dest.writeParcelable(status, 0);
    }

    /**
     * Protected, so subclasses can read the base fields from their own constructors. The sequence
     * id, account, price, date, status must match writeToParcel.
     */
    protected void readFromParcel(Parcel in) {
        id = ParcelReader.readString(in);
        account = in.readParcelable(BillingAccount.class.getClassLoader());
        price = in.readParcelable(Price.class.getClassLoader());
        date = ParcelReader.readLong(in);
        status = in.readParcelable(TransactionStatus.class.getClassLoader());
    }

    /**
     * Emits no opening tag of its own. RefillTransaction prepends its tag before this output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (id != null) {
            sb.append(" mId=").append(id);
        }
        if (account != null) {
            sb.append(" mAccount=").append(account);
        }
        if (price != null) {
            sb.append(" mPrice=").append(price);
        }
        if (date != null) {
            sb.append(" mDate=").append(date);
        }
        if (status != null) {
            sb.append(" mStatus=").append(status);
        }
        sb.append(">");
        return sb.toString();
    }

}
