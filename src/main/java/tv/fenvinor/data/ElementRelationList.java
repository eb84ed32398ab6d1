/*
 * Parcels a list of ElementRelation records after an inherited total count; Element uses this type
 * for both its children and its similar content. Each item is rebuilt through
 * ElementRelation.CREATOR, which in turn reads a whole Element.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of ElementRelation records.
 */
public class ElementRelationList extends BaseList<ElementRelation> implements Parcelable {

    public ElementRelationList() { super(); }

    public ElementRelationList(Parcel in) {
        super();
        totalCount = ParcelReader.readInteger(in);
        // A new list is made because readTypedList adds into the list it receives.
        items = new ArrayList<ElementRelation>();
        in.readTypedList(items, ElementRelation.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nothing ties totalCount to the size of items; both are stored as they stand.
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ElementRelationList createFromParcel(Parcel source) {
            return new ElementRelationList(source);
        }

        @Override
        public ElementRelationList[] newArray(int size) {
            return new ElementRelationList[size];
        }
    };

}
