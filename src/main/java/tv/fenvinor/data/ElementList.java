/*
 * Parcels a list of Element records after an inherited total count. Element.CREATOR rebuilds each
 * item, and with it any nested relations that the item carries.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of Element records.
 */
public class ElementList extends BaseList<Element> implements Parcelable {

    public ElementList() { super(); }

    public ElementList(Parcel in) {
        super();
        // Read first because writeToParcel writes the total before the items; it may be null, and
        // it is not checked against the number of items.
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<Element>();
        in.readTypedList(items, Element.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        // Each element is written whole, including its children and similar lists, so a list of
        // serials can carry complete season and episode trees.
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ElementList createFromParcel(Parcel source) {
            return new ElementList(source);
        }

        @Override
        public ElementList[] newArray(int size) {
            return new ElementList[size];
        }
    };

}
