/*
 * Holds one image record (its kind, its address and an optional pixel size) and carries it between
 * Android components as a Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them. CREATOR hands unparcelling to that constructor, and CoverList uses
 * this CREATOR for each of its items.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * One image of an element or a user, with its kind.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class Cover implements Parcelable {

    /**
     * Written with writeParcelable, so a null kind comes back from the parcel as null.
     */
    private CoverImageType type;
    private String url;
    /**
     * Boxed so that an unknown size stays null instead of becoming zero; writeValue tags the null,
     * and the reading side gives it back as null.
     */
    private Integer width;
    private Integer height;

    public Cover() { super(); }

    public Cover(Parcel in) {
        // The kind is read first because writeToParcel writes it first; moving any read here
        // without moving its matching write misaligns every later field.
        type = in.readParcelable(CoverImageType.class.getClassLoader());
        url = ParcelReader.readString(in);
        width = ParcelReader.readInteger(in);
        height = ParcelReader.readInteger(in);
    }

    public final CoverImageType getType() {
        return type;
    }

    public final void setType(CoverImageType type) {
        this.type = type;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Integer getWidth() {
        return width;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }

    public final Integer getHeight() {
        return height;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(type, 0);
        out.writeValue(url);
        out.writeValue(width);
        out.writeValue(height);
    }

    /**
     * Raw Creator type, but createFromParcel still returns a Cover; CoverList passes this object
     * to readTypedList.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Cover createFromParcel(Parcel source) {
            return new Cover(source);
        }

        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Null fields are left out, so a Cover with nothing set prints as "<(Cover)>".
        StringBuilder builder = new StringBuilder();
        builder.append("<(Cover)");
        if (type != null) { builder.append(" mType=").append(type); }
        if (url != null) { builder.append(" mUrl=").append(url); }
        if (width != null) { builder.append(" mWidth=").append(width); }
        if (height != null) { builder.append(" mHeight=").append(height); }
        builder.append(">");
        return builder.toString();
    }
}
