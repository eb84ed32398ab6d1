/*
 * Parcels a count followed by a list of offers, using the inherited totalCount and items fields.
 * The Parcel constructor reads back exactly what writeToParcel wrote, count first.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class OfferList extends BaseList implements Parcelable {

    public OfferList() {

    }

    // PARCELING
    public OfferList(Parcel in) {
        totalCount = ParcelReader.readInteger(in);

        // A fresh list is filled by rebuilding each entry through Offer.CREATOR, since the
        // typed-list form stores no class names.
        items = new ArrayList<Offer>();
        in.readTypedList(items, Offer.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator<OfferList> CREATOR = new Parcelable.Creator<OfferList>() {
        public OfferList createFromParcel(Parcel in) {
            return new OfferList(in);
        }

        public OfferList[] newArray(int size) {
            return new OfferList[size];
        }
    };

}
