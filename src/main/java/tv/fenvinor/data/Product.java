/*
 * Bundles the data of one product: its type, consumption modes, set of media qualities, current
 * and original prices, date range, rent and watch windows, and duration. It also holds attached
 * payment methods, a subscription, an offer, audio tracks and subtitles. Every field is nullable
 * and set through setters. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. The qualities
 * EnumSet is flattened to a typed list for the parcel. equals looks only at type, price, price
 * category and offer.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.EnumSet;

import tv.fenvinor.util.ParcelReader;

public class Product implements Parcelable {
    private ProductType mType;
    private ConsumptionMode mConsumptionMode;
    private ConsumptionMode mFromConsumptionMode;
    /**
     * Set of MediaQuality constants. It may be null until set, but after a parcel round trip it is
     * never null. A null or empty set is written as an empty list and read back as an empty
     * EnumSet.
     */
    private EnumSet mQualities;
    private MediaQuality mFromQuality;
    private String mPriceCategory;
    private Price mPrice;
    private Price mOriginalPrice;
    private Long mStartDate;
    private Long mEndDate;
    private String mDescription;
    private Integer mRentWindowDays;
    private Integer mWatchWindowDays;
    private Long mDuration;
    private PaymentMethodList mPaymentMethods;
    private ElementRelation mSubscription;
    private Offer mOffer;
    private AudioTrackList mAudioTracks;
    private SubtitlesList mSubtitlesList;

    public Product() {
    }

    /**
     * Every read must line up with the matching write in writeToParcel, including the qualities
     * list, which sits after mFromQuality and before mPriceCategory. Adding a field to only one of
     * the two methods shifts every later read.
     */
    public Product(Parcel in) {
        mType = in.readParcelable(ProductType.class.getClassLoader());
        mConsumptionMode = in.readParcelable(ConsumptionMode.class.getClassLoader());
        mFromConsumptionMode = in.readParcelable(ConsumptionMode.class.getClassLoader());
        mFromQuality = in.readParcelable(MediaQuality.class.getClassLoader());

        // qualities are parcelled as a typed list
        ArrayList list = new ArrayList();
        // readTypedList appends into list, using MediaQuality.CREATOR for each element. The list
        // form is needed because EnumSet itself is not Parcelable.
        in.readTypedList(list, MediaQuality.CREATOR);
        // Either clears an existing set or creates an empty EnumSet of MediaQuality, so afterwards
        // the set holds exactly the parcelled qualities. A quality that appears twice in the list
        // ends up in the set once.
        if (mQualities != null) {
            mQualities.clear();
        } else {
            mQualities = EnumSet.noneOf(MediaQuality.class);
        }
        mQualities.addAll(list);

        mPriceCategory = ParcelReader.readString(in);
        mPrice = in.readParcelable(Price.class.getClassLoader());
        mOriginalPrice = in.readParcelable(Price.class.getClassLoader());
        mStartDate = ParcelReader.readLong(in);
        mEndDate = ParcelReader.readLong(in);
        mDescription = ParcelReader.readString(in);
        mRentWindowDays = ParcelReader.readInteger(in);
        mWatchWindowDays = ParcelReader.readInteger(in);
        mDuration = ParcelReader.readLong(in);
        // The subscription is read before the payment methods, matching the write order rather
        // than the order in which the fields are declared.
        mSubscription = in.readParcelable(ElementRelation.class.getClassLoader());
        mPaymentMethods = in.readParcelable(PaymentMethodList.class.getClassLoader());
        mOffer = in.readParcelable(Offer.class.getClassLoader());
        mAudioTracks = in.readParcelable(AudioTrackList.class.getClassLoader());
        mSubtitlesList = in.readParcelable(SubtitlesList.class.getClassLoader());
    }

    public final ProductType getType() {
        return mType;
    }

    public final void setType(ProductType type) {
        mType = type;
    }

    public final ConsumptionMode getConsumptionMode() {
        return mConsumptionMode;
    }

    public final void setConsumptionMode(ConsumptionMode consumptionMode) {
        mConsumptionMode = consumptionMode;
    }

    public final void setFromConsumptionMode(ConsumptionMode fromConsumptionMode) {
        mFromConsumptionMode = fromConsumptionMode;
    }

    public final EnumSet getQualities() {
        return mQualities;
    }

    /**
     * Stores the caller's set without copying, so later changes to that set show through
     * getQualities.
     */
    public final void setQualities(EnumSet qualities) {
        mQualities = qualities;
    }

    public final void setFromQuality(MediaQuality fromQuality) {
        mFromQuality = fromQuality;
    }

    public final Price getPrice() {
        return mPrice;
    }

    public final void setPrice(Price price) {
        mPrice = price;
    }

    public final String getPriceCategory() {
        return mPriceCategory;
    }

    public final void setPriceCategory(String priceCategory) {
        mPriceCategory = priceCategory;
    }

    public final Price getOriginalPrice() {
        return mOriginalPrice;
    }

    public final void setOriginalPrice(Price originalPrice) {
        mOriginalPrice = originalPrice;
    }

    public final void setStartDate(Long startDate) {
        mStartDate = startDate;
    }

    public final void setEndDate(Long endDate) {
        mEndDate = endDate;
    }

    public final void setDescription(String description) {
        mDescription = description;
    }

    public final void setRentWindowDays(Integer rentWindowDays) {
        mRentWindowDays = rentWindowDays;
    }

    public final void setWatchWindowDays(Integer watchWindowDays) {
        mWatchWindowDays = watchWindowDays;
    }

    public final void setDuration(Long duration) {
        mDuration = duration;
    }

    public final PaymentMethodList getPaymentMethods() {
        return mPaymentMethods;
    }

    public final void setPaymentMethods(PaymentMethodList paymentMethods) {
        mPaymentMethods = paymentMethods;
    }

    public final ElementRelation getSubscription() {
        return mSubscription;
    }

    public final void setSubscription(ElementRelation subscription) {
        mSubscription = subscription;
    }

    public final void setOffer(Offer offer) {
        mOffer = offer;
    }

    public final Offer getOffer() {
        return mOffer;
    }

    public final AudioTrackList getAudioTracks() {
        return mAudioTracks;
    }

    public final void setAudioTracks(AudioTrackList audioTracks) {
        mAudioTracks = audioTracks;
    }

    public final SubtitlesList getSubtitlesList() {
        return mSubtitlesList;
    }

    public final void setSubtitlesList(SubtitlesList subtitlesList) {
        mSubtitlesList = subtitlesList;
    }

    @Override
    public String toString() {
        // Appends only non-null fields, in a fixed order. A product with type PURCHASE and nothing
        // else set prints as <(Product) mType=PURCHASE>.
        StringBuilder sb = new StringBuilder();

        sb.append("<(Product)");

        if (mType != null) {
            sb.append(" mType=").append(mType);
        }

        if (mConsumptionMode != null) {
            sb.append(" mConsumptionMode=").append(mConsumptionMode);
        }

        if (mFromConsumptionMode != null) {
            sb.append(" mFromConsumptionMode=").append(mFromConsumptionMode);
        }

        if (mQualities != null) {
            sb.append(" mQualities=").append(mQualities);
        }

        if (mFromQuality != null) {
            sb.append(" mFromQuality=").append(mFromQuality);
        }

        if (mPrice != null) {
            sb.append(" mPrice=").append(mPrice);
        }

        if (mPriceCategory != null) {
            sb.append(" mPriceCategory=").append(mPriceCategory);
        }

        if (mOriginalPrice != null) {
            sb.append(" mOriginalPrice=").append(mOriginalPrice);
        }

        if (mStartDate != null) {
            sb.append(" mStartDate=").append(mStartDate);
        }

        if (mEndDate != null) {
            sb.append(" mEndDate=").append(mEndDate);
        }

        if (mDescription != null) {
            sb.append(" mDescription=").append(mDescription);
        }

        if (mRentWindowDays != null) {
            sb.append(" mRentWindowDays=").append(mRentWindowDays);
        }

        if (mWatchWindowDays != null) {
            sb.append(" mWatchWindowDays=").append(mWatchWindowDays);
        }

        if (mDuration != null) {
            sb.append(" mDuration=").append(mDuration);
        }

        if (mSubscription != null) {
            sb.append(" mSubscription=").append(mSubscription);
        }

        if (mPaymentMethods != null) {
            sb.append(" mPaymentMethods=").append(mPaymentMethods);
        }

        if (mOffer != null) {
            sb.append(" mOffer=").append(mOffer);
        }

        if (mAudioTracks != null) {
            sb.append(" mAudioTracks=").append(mAudioTracks);
        }

        if (mSubtitlesList != null) {
            sb.append(" mSubtitlesList=").append(mSubtitlesList);
        }

        sb.append(">");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object uses writeParcelable with flag 0, which writes a null marker for an
        // unset field so the reader gets null back.
        dest.writeParcelable(mType, 0);
        dest.writeParcelable(mConsumptionMode, 0);
        dest.writeParcelable(mFromConsumptionMode, 0);
        dest.writeParcelable(mFromQuality, 0);

        // Copies the set into a list in EnumSet ordinal order. A null set becomes an empty list,
        // so the reader cannot tell null from empty.
        ArrayList list = new ArrayList();
        if (mQualities != null) {
            list.addAll(mQualities);
        }
        dest.writeTypedList(list);

        // Nullable scalars go through writeValue, which tags each one with its type. Their
        // matching reads in the constructor use ParcelReader in the same sequence.
        dest.writeValue(mPriceCategory);
        dest.writeParcelable(mPrice, 0);
        dest.writeParcelable(mOriginalPrice, 0);
        dest.writeValue(mStartDate);
        dest.writeValue(mEndDate);
        dest.writeValue(mDescription);
        dest.writeValue(mRentWindowDays);
        dest.writeValue(mWatchWindowDays);
        dest.writeValue(mDuration);
        dest.writeParcelable(mSubscription, 0);
        dest.writeParcelable(mPaymentMethods, 0);
        dest.writeParcelable(mOffer, 0);
        dest.writeParcelable(mAudioTracks, 0);
        dest.writeParcelable(mSubtitlesList, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        // Type is an enum, so comparing references is enough, and two nulls also match.
        if (mType != product.mType) return false;
        // Price, price category and offer are compared null-aware through equals. All other
        // fields, such as dates, qualities and description, play no part in equality.
        if (mPrice != null ? !mPrice.equals(product.mPrice) : product.mPrice != null) return false;
        if (mPriceCategory != null ? !mPriceCategory.equals(product.mPriceCategory) : product.mPriceCategory != null)
            return false;
        return !(mOffer != null ? !mOffer.equals(product.mOffer) : product.mOffer != null);

    }

    public static final Creator CREATOR = new Creator() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
