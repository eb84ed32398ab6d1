/*
 * Describes a stored file entry with an enabled flag, a last-modified time, a display name and the
 * File itself, parceled with primitive writes in that order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class StorageListItem implements Parcelable {

    public boolean enabled;
    public long lastModified;
    public String name;
    public File file;

    public StorageListItem() {
    }

    protected StorageListItem(Parcel in) {
        // The boolean travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        enabled = in.readByte() != 0;
        lastModified = in.readLong();
        name = in.readString();
        // The file is rebuilt from the absolute path that writeToParcel wrote, so a relative File
        // comes back in its absolute form.
        file = new File(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeLong(lastModified);
        dest.writeString(name);
        // This path is the last value written, matching the last read in the constructor.
        dest.writeString(file.getAbsolutePath());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StorageListItem createFromParcel(Parcel in) {
            return new StorageListItem(in);
        }

        public StorageListItem[] newArray(int size) {
            return new StorageListItem[size];
        }
    };
}
