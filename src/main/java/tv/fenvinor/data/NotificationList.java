/*
 * Parcels a page of Notification items together with the totalCount inherited from BaseList.
 * writeToParcel writes the count as a nullable value and then the items as a typed list. The
 * Parcel constructor reads both back in that order and builds each item with Notification.CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class NotificationList extends BaseList implements Parcelable {

    public NotificationList() { super(); }

    public NotificationList(Parcel in) {
        super();
        totalCount = ParcelReader.readInteger(in);
        // readTypedList needs an existing list to fill, so a new empty one is created first.
        items = new ArrayList<Notification>();
        in.readTypedList(items, Notification.CREATOR);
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
        public NotificationList createFromParcel(Parcel source) {
            return new NotificationList(source);
        }

        @Override
        public NotificationList[] newArray(int size) {
            return new NotificationList[size];
        }
    };

}
