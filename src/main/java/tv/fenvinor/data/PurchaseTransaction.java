/*
 * Extends Transaction with a description, a consumption mode, related elements, an offer and a
 * reserve, and parcels them after the base fields. writeToParcel first lets Transaction write its
 * part and then appends these five fields. readFromParcel, which the Parcel constructor and
 * therefore CREATOR call, reads the base part through super and then the five fields in the same
 * order. toString wraps the base class output together with the fields set here.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class PurchaseTransaction extends Transaction implements Parcelable {
    private String mDescription;
    private ConsumptionMode mConsumptionMode;
    private ElementRelationList mElements;
    private Offer mOffer;
    private Reserve mReserve;

    public PurchaseTransaction() {
    }

    public PurchaseTransaction(Parcel in) {
        // Delegates to readFromParcel, which is final here, so the whole read path is fixed by
        // this class and Transaction.
        readFromParcel(in);
    }

    public final void setDescription(String description) {
        mDescription = description;
    }

    public final void setElements(ElementRelationList elements) {
        mElements = elements;
    }

    public final void setConsumptionMode(ConsumptionMode consumptionMode) {
        mConsumptionMode = consumptionMode;
    }

    public final Offer getOffer() {
        return mOffer;
    }

    public final void setOffer(Offer offer) {
        mOffer = offer;
    }

    public final void setReserve(Reserve reserve) {
        mReserve = reserve;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<(PurchaseTransaction)");
        // The base class output is placed inside this class's angle brackets, ahead of the
        // subclass fields.
        sb.append(super.toString());

        if (mDescription != null) {
            sb.append(" mDescription=").append(mDescription);
        }

        if (mConsumptionMode != null) {
            sb.append(" mConsumptionMode=").append(mConsumptionMode);
        }

        if (mElements != null) {
            sb.append(" mElements=").append(mElements);
        }

        if (mOffer != null) {
            sb.append(" mOffer=").append(mOffer);
        }

        if (mReserve != null) {
            sb.append(" mReserve=").append(mReserve);
        }

        sb.append(">");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first, because readFromParcel calls super.readFromParcel
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        // Elements are written before the consumption mode, unlike the field declaration order,
        // and readFromParcel keeps this same order.
        dest.writeParcelable(mElements, 0);
        dest.writeParcelable(mConsumptionMode, 0);
        dest.writeParcelable(mOffer, 0);
        dest.writeParcelable(mReserve, 0);
    }

    @Override
    protected final void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mDescription = ParcelReader.readString(in);
        mElements = in.readParcelable(ElementRelationList.class.getClassLoader());
        mConsumptionMode = in.readParcelable(ConsumptionMode.class.getClassLoader());
        mOffer = in.readParcelable(Offer.class.getClassLoader());
        mReserve = in.readParcelable(Reserve.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        public PurchaseTransaction createFromParcel(Parcel in) {
            return new PurchaseTransaction(in);
        }

        public PurchaseTransaction[] newArray(int size) {
            return new PurchaseTransaction[size];
        }
    };
}
