/*
 * Holds a linked device's identifier, name, model and last activity time, and moves them through a
 * Parcel. Three strings and one Long are written with writeValue and read back by ParcelReader in
 * the same order in the Parcel constructor, which CREATOR calls. DeviceList parcels its items with
 * this CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * A device linked to a user.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class Device implements Parcelable {

    private String id;
    private String name;
    private String model;
    /**
     * Boxed so that an unknown time stays null; nothing here fixes its unit.
     */
    private Long lastActivityDate;

    public Device() { super(); }

    public Device(Parcel in) {
        id = ParcelReader.readString(in);
        name = ParcelReader.readString(in);
        model = ParcelReader.readString(in);
        // The only read that is not a string, placed last to match the last write; reading it
        // earlier would pair it with a string written in that slot.
        lastActivityDate = ParcelReader.readLong(in);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final Long getLastActivityDate() {
        return lastActivityDate;
    }

    public final void setLastActivityDate(Long lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeValue(name);
        out.writeValue(model);
        out.writeValue(lastActivityDate);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Only set fields appear; a device whose only set field is the name "TV" prints as
        // "<(Device) mName=TV>".
        StringBuilder builder = new StringBuilder();
        builder.append("<(Device)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (name != null) { builder.append(" mName=").append(name); }
        if (model != null) { builder.append(" mModel=").append(model); }
        if (lastActivityDate != null) { builder.append(" mLastActivityDate=").append(lastActivityDate); }
        builder.append(">");
        return builder.toString();
    }
}
