/*
 * Holds a record with eighteen fields and moves it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair: both must visit the fields in the same order,
 * with matching read and write calls, because a parcel carries no field names. CREATOR is the
 * static entry the platform uses to reach that constructor. Equality rests on the id alone, and
 * toString prints some of the non-null fields. Nested values such as the type, price,
 * subscriptions and target element are parceled by their own classes.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Offer implements Parcelable {
    private String id;

    private OfferType type;

    private String name;

    private String description;

    private Long startDate;

    private Long endDate;

    private Long duration;

    private AppStoreType appStoreType;

    private Integer freePurchasesLeft;

    private Price discountPrice;

    private ElementRelationList subscriptions;

    private String targetCollectionAlias;

    private Integer purchaseCount;

    private Integer sortOrder;

    private Integer priority;
    
    private Boolean needCard;

    private String promoCode;

    private Element targetElement;
    
    /**
     * Two offers are equal when they are the same class and their ids are equal, or both ids are
     * null. Every other field is ignored, so two offers with id "a" but different prices compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain Offer with the same id.
        if (getClass() != obj.getClass())
            return false;
        Offer other = (Offer) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }
    
    /**
     * Leaves every field null until the setters fill them.
     */
    public Offer() {

    }

    // PARCELING
    public Offer(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A field added or moved on one side only
        // shifts every later read onto the wrong value. Each ParcelReader call here pairs with a
        // writeValue on the write side.
        id = ParcelReader.readString(in);
        // A type written as null by writeParcelable comes back as null. The class loader lets the
        // platform find OfferType's CREATOR.
        type = in.readParcelable(OfferType.class.getClassLoader());
        name = ParcelReader.readString(in);
        description = ParcelReader.readString(in);
        startDate = ParcelReader.readLong(in);
        endDate = ParcelReader.readLong(in);
        duration = ParcelReader.readLong(in);
        appStoreType = in.readParcelable(AppStoreType.class.getClassLoader());
        freePurchasesLeft = ParcelReader.readInteger(in);
        discountPrice = in.readParcelable(Price.class.getClassLoader());
        subscriptions = in.readParcelable(ElementRelationList.class.getClassLoader());
        // Unlike its neighbours, this field uses the plain string form, so it must stay paired
        // with writeString on the write side.
        targetCollectionAlias = in.readString();
        purchaseCount = ParcelReader.readInteger(in);
        sortOrder = ParcelReader.readInteger(in);
        priority = ParcelReader.readInteger(in);
        needCard = ParcelReader.readBoolean(in);
        promoCode = ParcelReader.readString(in);
        targetElement = in.readParcelable(Element.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null Strings, Longs, Integers and
        // Booleans survive the round trip.
        dest.writeValue(id);
        // writeParcelable stores the nested object's class name, so readParcelable can find the
        // right CREATOR or return null for a null entry.
        dest.writeParcelable(type, 0);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(duration);
        dest.writeParcelable(appStoreType, 0);
        dest.writeValue(freePurchasesLeft);
        dest.writeParcelable(discountPrice, 0);
        dest.writeParcelable(subscriptions, 0);
        dest.writeString(targetCollectionAlias);
        dest.writeValue(purchaseCount);
        dest.writeValue(sortOrder);
        dest.writeValue(priority);
        dest.writeValue(needCard);
        dest.writeValue(promoCode);
        dest.writeParcelable(targetElement, 0);
    }

    /**
     * The platform looks up this static field by name to rebuild offers. newArray only sizes an
     * array and leaves every slot null.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    // PROPERTIES
    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final OfferType getType() {
        return type;
    }

    public final void setType(OfferType type) {
        this.type = type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public final Long getEndDate() {
        return endDate;
    }

    public final void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public final Long getDuration() {
        return duration;
    }

    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    public final void setAppStoreType(AppStoreType appStoreType) {
        this.appStoreType = appStoreType;
    }

    public final Integer getFreePurchasesLeft() {
        return freePurchasesLeft;
    }

    public final void setFreePurchasesLeft(Integer freePurchasesLeft) {
        this.freePurchasesLeft = freePurchasesLeft;
    }

    public final void setDiscountPrice(Price discountPrice) {
        this.discountPrice = discountPrice;
    }

    public final ElementRelationList getSubscriptions() {
        return subscriptions;
    }

    public final void setSubscriptions(ElementRelationList subscriptions) {
        this.subscriptions = subscriptions;
    }

    public final Integer getPurchaseCount() {
        return purchaseCount;
    }

    public final void setPurchaseCount(Integer purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public final Integer getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setPriority(Integer priority) {
        this.priority = priority;
    }
    
    /**
     * A null needCard counts as false, so an unset value and an explicit false look the same to
     * callers.
     */
    public final boolean isNeedCard() {
        return Boolean.TRUE.equals(needCard);
    }
    
    public final void setNeedCard(Boolean needCard) {
        this.needCard = needCard;
    }

    public final String getPromoCode() {
        return promoCode;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public final Element getTargetElement() {
        return targetElement;
    }

    public final void setTargetElement(Element targetElement) {
        this.targetElement = targetElement;
    }

    /**
     * Prints only the non-null fields from id through needCard, in declaration order;
     * purchaseCount, sortOrder, priority, promoCode and targetElement never appear. For example,
     * an offer with only id "x" and needCard true prints "<(Offer) mId=x mNeedCard=true>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(Offer)");

        if (id != null) {
            sb.append(" mId=").append(id);
        }
        if (type != null) {
            sb.append(" mType=").append(type);
        }
        if (name != null) {
            sb.append(" mName=").append(name);
        }
        if (description != null) {
            sb.append(" mDescription=").append(description);
        }
        if (startDate != null) {
            sb.append(" mStartDate=").append(startDate);
        }
        if (endDate != null) {
            sb.append(" mEndDate=").append(endDate);
        }
        if (duration != null) {
            sb.append(" mDuration=").append(duration);
        }
        if (appStoreType != null) {
            sb.append(" mAppStoreType=").append(appStoreType);
        }
        if (freePurchasesLeft != null) {
            sb.append(" mFreePurchasesLeft=").append(freePurchasesLeft);
        }
        if (discountPrice != null) {
            sb.append(" mDiscountPrice=").append(discountPrice);
        }
        if (subscriptions != null) {
            sb.append(" mSubscriptions=").append(subscriptions);
        }
        if (targetCollectionAlias != null) {
            sb.append(" mTargetCollectionAlias=").append(targetCollectionAlias);
        }
        if (needCard != null) {
            sb.append(" mNeedCard=").append(needCard);
        }

        sb.append(">");

        return sb.toString();
    }
}
