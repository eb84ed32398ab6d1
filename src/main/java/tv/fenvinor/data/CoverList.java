/*
 * Parcels a list of Cover records together with a separately stored total, both inherited from
 * BaseList. The total is written before the items and read back in the same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of Cover records.
 */
public class CoverList extends BaseList<Cover> implements Parcelable {

    public CoverList() { super(); }

    public CoverList(Parcel in) {
        super();
        totalCount = ParcelReader.readInteger(in);
        // A fresh list is needed because readTypedList appends into the list it is given.
        items = new ArrayList<Cover>();
        in.readTypedList(items, Cover.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // totalCount goes through writeValue, so a null total stays null after the round trip.
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public CoverList createFromParcel(Parcel source) {
            return new CoverList(source);
        }

        @Override
        public CoverList[] newArray(int size) {
            return new CoverList[size];
        }
    };

}
