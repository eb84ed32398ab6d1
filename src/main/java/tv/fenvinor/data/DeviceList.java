/*
 * Parcels a list of Device records after an inherited total count. The records are read back in
 * the order they were written, and Device.CREATOR rebuilds each item.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of Device records.
 */
public class DeviceList extends BaseList<Device> implements Parcelable {

    public DeviceList() { super(); }

    public DeviceList(Parcel in) {
        super();
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<Device>();
        // The items are read after the total because writeToParcel writes the total first.
        in.readTypedList(items, Device.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        // A null items list is written as a count of -1 and reads back as the empty list created
        // in the Parcel constructor.
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public DeviceList createFromParcel(Parcel source) {
            return new DeviceList(source);
        }

        @Override
        public DeviceList[] newArray(int size) {
            return new DeviceList[size];
        }
    };

}
