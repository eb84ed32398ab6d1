/*
 * Holds a page of trailers, parceling the inherited total count and then the items as a typed list
 * of Trailer.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class TrailerList extends BaseList implements Parcelable {

    public TrailerList() {
    }

    /**
     * Mirrors writeToParcel: totalCount comes first, then each element is rebuilt through
     * Trailer.CREATOR into a new list.
     */
    public TrailerList(Parcel in) {
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<>();
        in.readTypedList(items, Trailer.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        // Typed lists carry no per-item class names, so the constructor must name the CREATOR
        // itself.
        dest.writeTypedList(items);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public TrailerList createFromParcel(Parcel in) {
            return new TrailerList(in);
        }

        public TrailerList[] newArray(int size) {
            return new TrailerList[size];
        }
    };
}
