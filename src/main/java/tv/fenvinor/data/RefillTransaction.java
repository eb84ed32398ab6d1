/*
 * Extends the shared transaction record with a refill type, a partner name and a creation date.
 * writeToParcel calls the base writer first and readFromParcel calls the base reader first, so the
 * parcel holds the base fields followed by type, partner name and creation date.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class RefillTransaction extends Transaction {

    private RefillTransactionType type;
    private String partnerName;
    private Long creationDate;

    public RefillTransaction() {
    }

    /**
     * Builds the object from a parcel by letting readFromParcel fill both the inherited fields and
     * its own. CREATOR relies on this constructor.
     */
    public RefillTransaction(Parcel in) {
        super();
        readFromParcel(in);
    }

    public final void setType(final RefillTransactionType type) {
        this.type = type;
    }

    public final void setPartnerName(final String partnerName) {
        this.partnerName = partnerName;
    }

    public final void setCreationDate(final Long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The enum writes itself as its ordinal. writeParcelable also records the class name, so
        // readParcelable at the matching step can find the enum's CREATOR.
        dest.writeParcelable(type, 0);
        dest.writeValue(partnerName);
        dest.writeValue(creationDate);
    }

    /**
     * Final, so the constructor that calls it always runs exactly this read sequence. The order
     * must match writeToParcel line for line.
     */
    @Override
    protected final void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        type = in.readParcelable(RefillTransactionType.class.getClassLoader());
        partnerName = ParcelReader.readString(in);
        creationDate = ParcelReader.readLong(in);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public RefillTransaction createFromParcel(Parcel in) {
            return new RefillTransaction(in);
        }

        public RefillTransaction[] newArray(int size) {
            return new RefillTransaction[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(RefillTransaction)");
        // The base fields come from Transaction.toString and sit between the tag and the
        // refill-specific fields.
        sb.append(super.toString());
        if (type != null) {
            sb.append(" mType=").append(type);
        }
        if (partnerName != null) {
            sb.append(" mPartnerName=").append(partnerName);
        }
        if (creationDate != null) {
            sb.append(" mCreationDate=").append(creationDate);
        }
        sb.append(">");
        return sb.toString();
    }
}
