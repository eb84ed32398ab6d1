/*
 * Parcels a page of License items together with the totalCount held by the BaseList parent. The
 * count is written first as a nullable value, then the items as a typed list, and the constructor
 * reads them back in that order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class LicenseList extends BaseList implements Parcelable {

    public LicenseList() { super(); }

    public LicenseList(Parcel in) {
        super();
        totalCount = ParcelReader.readInteger(in);
        // A new list is created because readTypedList fills the list it is given with entries
        // built by License.CREATOR.
        items = new ArrayList<License>();
        in.readTypedList(items, License.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public LicenseList createFromParcel(Parcel source) {
            return new LicenseList(source);
        }

        @Override
        public LicenseList[] newArray(int size) {
            return new LicenseList[size];
        }
    };

}
