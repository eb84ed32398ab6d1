/*
 * A BaseList of UserRelation items that parcels its total count followed by the items as a typed
 * list.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class UserRelationList extends BaseList implements Parcelable {

    public UserRelationList() {
    }

    public UserRelationList(Parcel in) {
        // Reads in the same order writeToParcel writes: the count first, then the list, with each
        // relation rebuilt through UserRelation.CREATOR into a fresh ArrayList.
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<UserRelation>();
        in.readTypedList(items, UserRelation.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {

        public final UserRelationList createFromParcel(Parcel in) {
            return new UserRelationList(in);
        }

        public final UserRelationList[] newArray(int size) {
            return new UserRelationList[size];
        }
    };
}
