/*
 * Holds a landing collection, its parent collection, a start position in that parent and a layout
 * type string, and moves them through a Parcel. writeToParcel and the Parcel constructor must
 * visit the fields in the same order: parent, landing, position, layout type. The start position
 * has a setter but no getter, so outside code sees it only through parceling and toString.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class LandingCollectionInfo implements Parcelable {

    private Element landingCollection;
    private Element parentCollection;
    private Integer startPositionInParent;
    private String collectionLayoutType;

    public LandingCollectionInfo() { }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Both Element reads use Element's
     * class loader, and an Element written as null comes back as null.
     */
    public LandingCollectionInfo(Parcel in) {
        parentCollection = in.readParcelable(Element.class.getClassLoader());
        landingCollection = in.readParcelable(Element.class.getClassLoader());
        startPositionInParent = ParcelReader.readInteger(in);
        collectionLayoutType = ParcelReader.readString(in);
    }

    public Element getParentCollection() {
        return parentCollection;
    }

    public Element getLandingCollection() {
        return landingCollection;
    }

    public void setLandingCollection(Element landingCollection) {
        this.landingCollection = landingCollection;
    }

    public String getCollectionLayoutType() {
        return collectionLayoutType;
    }

    public void setCollectionLayoutType(String collectionLayoutType) {
        this.collectionLayoutType = collectionLayoutType;
    }

    public void setStartPositionInParent(Integer startPositionInParent) {
        this.startPositionInParent = startPositionInParent;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(parentCollection, 0);
        out.writeParcelable(landingCollection, 0);
        // writeValue tags each value with its type, so a null Integer or String can be written.
        // The matching ParcelReader calls in the constructor read these values back in this order.
        out.writeValue(startPositionInParent);
        out.writeValue(collectionLayoutType);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public LandingCollectionInfo createFromParcel(Parcel source) {
            return new LandingCollectionInfo(source);
        }

        @Override
        public LandingCollectionInfo[] newArray(int size) {
            return new LandingCollectionInfo[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("(LandingCollectionInfo)");
        if (landingCollection != null) { builder.append(" mLandingCollection=").append(landingCollection); }
        if (parentCollection != null) { builder.append(" mParentCollection=").append(parentCollection); }
        // There is no null check here, so an unset position prints as
        // "mStartPositionInParent=null", while the other fields are left out when null.
        builder.append(" mStartPositionInParent=").append(startPositionInParent);
        if (collectionLayoutType != null) { builder.append(" mCollectionLayoutType=").append(collectionLayoutType); }
        builder.append(">");
        return builder.toString();
    }

}
