/*
 * Describes a payment option: a type with optional details such as a card, a wallet, a coupon, an
 * offer relation or a full Offer. These are parceled in one fixed order. Most members are nested
 * parcelables whose own classes write their contents, while webOnly and description go through
 * writeValue and ParcelReader. toString lists every non-null field, so a nested Offer prints
 * through Offer.toString.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class PaymentMethod implements Parcelable {
    private PaymentMethodType type;

    private CreditCard creditCard;

    private Boolean webOnly;

    private ElementRelation coupon;

    private ElementRelation offer;

    private Offer userOffer;

    private String description;

    private QiwiWallet qiwiWallet;

    public PaymentMethod() {

    }

    // PARCELING
    public PaymentMethod(Parcel in) {
        // The read order mirrors writeToParcel exactly: type, credit card, web-only flag, coupon,
        // offer, user offer, description, wallet. Any change must be made on both sides.
        type = in.readParcelable(PaymentMethodType.class.getClassLoader());
        creditCard = in.readParcelable(CreditCard.class.getClassLoader());
        webOnly = ParcelReader.readBoolean(in);
        coupon = in.readParcelable(ElementRelation.class.getClassLoader());
        // coupon and offer are both ElementRelation values and sit next to each other, so swapping
        // their order on one side alone would load each into the other without any error.
        offer = in.readParcelable(ElementRelation.class.getClassLoader());
        // userOffer is rebuilt through Offer's own Parcel constructor, so any change to Offer's
        // parcel layout also changes the bytes this class writes and reads.
        userOffer = in.readParcelable(Offer.class.getClassLoader());
        description = ParcelReader.readString(in);
        qiwiWallet = in.readParcelable(QiwiWallet.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class name, so a null member is written as
        // a null entry and read back as null.
        dest.writeParcelable(type, 0);
        dest.writeParcelable(creditCard, 0);
        dest.writeValue(webOnly);
        dest.writeParcelable(coupon, 0);
        dest.writeParcelable(offer, 0);
        dest.writeParcelable(userOffer, 0);
        dest.writeValue(description);
        dest.writeParcelable(qiwiWallet, 0);
    }

    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    // PROPERTIES

    public final PaymentMethodType getType() {
        return type;
    }

    public final void setType(PaymentMethodType type) {
        this.type = type;
    }

    public final CreditCard getCreditCard() {
        return creditCard;
    }

    public final void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public final QiwiWallet getQiwiWallet() {
        return qiwiWallet;
    }

    public final void setQiwiWallet(QiwiWallet qiwiWallet) {
        this.qiwiWallet = qiwiWallet;
    }

    public final void setWebOnly(Boolean webOnly) {
        this.webOnly = webOnly;
    }

    public final void setCoupon(ElementRelation coupon) {
        this.coupon = coupon;
    }

    public final void setOffer(ElementRelation offer) {
        this.offer = offer;
    }

    public final void setUserOffer(Offer userOffer) {
        this.userOffer = userOffer;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * For example, type OFFER with description "d" and nothing else prints "<(PaymentMethod)
     * mType=OFFER mDescription=d>", since the enum prints its constant name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(PaymentMethod)");

        if (type != null) {
            sb.append(" mType=").append(type);
        }
        if (creditCard != null) {
            sb.append(" mCreditCard=").append(creditCard);
        }
        if (webOnly != null) {
            sb.append(" mWebOnly=").append(webOnly);
        }
        if (coupon != null) {
            sb.append(" mCoupon=").append(coupon);
        }
        if (offer != null) {
            sb.append(" mOffer=").append(offer);
        }
        if (userOffer != null) {
            sb.append(" mUserOffer=").append(userOffer);
        }
        if (description != null) {
            sb.append(" mDescription=").append(description);
        }
        if (qiwiWallet != null) {
            sb.append(" mQiwiWallet=").append(qiwiWallet);
        }

        sb.append(">");

        return sb.toString();
    }
}
