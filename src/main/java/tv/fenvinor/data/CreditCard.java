/*
 * Holds a payment card's identifier, masked number, expiry text and payment system as four
 * nullable strings, and moves them through a Parcel. Each field is written with writeValue and
 * read with ParcelReader.readString in the same sequence, so the reads and writes pair up one to
 * one. CREATOR hands unparcelling to the Parcel constructor.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * A bank card linked for payments; the number is masked by the server.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class CreditCard implements Parcelable {

    private String id;
    private String maskedNumber;
    /**
     * Kept as the text that was received; nothing here parses or checks it.
     */
    private String expiryDate;
    private String paymentSystem;

    public CreditCard() { super(); }

    /**
     * Swapping two reads here would not fail, since all four fields are strings, but it would
     * silently exchange their values, so an order mistake shows up only as wrong data.
     */
    public CreditCard(Parcel in) {
        id = ParcelReader.readString(in);
        maskedNumber = ParcelReader.readString(in);
        expiryDate = ParcelReader.readString(in);
        paymentSystem = ParcelReader.readString(in);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getMaskedNumber() {
        return maskedNumber;
    }

    public final void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }

    public final String getExpiryDate() {
        return expiryDate;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final String getPaymentSystem() {
        return paymentSystem;
    }

    public final void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue puts a type tag before each value, which lets null fields be written and read
        // back as null.
        out.writeValue(id);
        out.writeValue(maskedNumber);
        out.writeValue(expiryDate);
        out.writeValue(paymentSystem);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public CreditCard createFromParcel(Parcel source) {
            return new CreditCard(source);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Null fields are skipped; a card whose only set field is an id of "7" prints as
        // "<(CreditCard) mId=7>".
        StringBuilder builder = new StringBuilder();
        builder.append("<(CreditCard)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (maskedNumber != null) { builder.append(" mMaskedNumber=").append(maskedNumber); }
        if (expiryDate != null) { builder.append(" mExpiryDate=").append(expiryDate); }
        if (paymentSystem != null) { builder.append(" mPaymentSystem=").append(paymentSystem); }
        builder.append(">");
        return builder.toString();
    }
}
