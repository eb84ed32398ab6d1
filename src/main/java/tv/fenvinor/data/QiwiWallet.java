/*
 * Holds a wallet's id and phone number and carries them across Android parcels. writeToParcel
 * writes id and then phone with writeValue, and the Parcel constructor reads them back in that
 * same order through ParcelReader, so the two sides must change together.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class QiwiWallet implements Parcelable {

    private String id;
    private String phone;

    public QiwiWallet() {
    }

    /**
     * Used only by CREATOR. The reads must mirror writeToParcel field for field, or phone would be
     * read from id's slot.
     */
    protected QiwiWallet(Parcel in) {
        id = ParcelReader.readString(in);
        phone = ParcelReader.readString(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(phone);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public QiwiWallet createFromParcel(Parcel in) {
            return new QiwiWallet(in);
        }

        public QiwiWallet[] newArray(int size) {
            return new QiwiWallet[size];
        }
    };

    public final String getId() {
        return id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, so a wallet with just a phone prints as <(QiwiWallet)
        // mPhone=...>.
        StringBuilder sb = new StringBuilder();
        sb.append("<(QiwiWallet)");
        if (id != null) {
            sb.append(" mId=").append(id);
        }
        if (phone != null) {
            sb.append(" mPhone=").append(phone);
        }
        sb.append(">");
        return sb.toString();
    }
}
