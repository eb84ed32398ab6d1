/*
 * Describes one media rendition with a Parcel round trip: quality tier, aspect ratio, MIME type,
 * byte size, pixel width and height, and DRM type. Enum-typed fields go through writeParcelable
 * and readParcelable, numeric fields through writeValue and ParcelReader. Both sides keep the same
 * seven-field order. Size, width and height have setters only, and toString labels its output
 * "(MediaType)".
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Media implements Parcelable {

    private MediaQuality quality;
    private Double aspectRatio;
    private MimeType mimeType;
    private Long size;
    private Integer width;
    private Integer height;
    private DrmType drmType;

    public Media() { super(); }

    /**
     * The seven reads follow the order writeToParcel uses: quality, aspectRatio, mimeType, size,
     * width, height, drmType. Any mismatch shifts every later field.
     */
    public Media(Parcel in) {
        // The enum's CREATOR rebuilds the constant from its ordinal. A quality written as null
        // comes back as null.
        quality = in.readParcelable(MediaQuality.class.getClassLoader());
        // Boxed, so an absent ratio can be written as null by writeValue instead of being forced
        // to a number.
        aspectRatio = ParcelReader.readDouble(in);
        mimeType = in.readParcelable(MimeType.class.getClassLoader());
        size = ParcelReader.readLong(in);
        width = ParcelReader.readInteger(in);
        height = ParcelReader.readInteger(in);
        drmType = in.readParcelable(DrmType.class.getClassLoader());
    }

    public MediaQuality getQuality() {
        return quality;
    }

    public void setQuality(MediaQuality quality) {
        this.quality = quality;
    }

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public MimeType getMimeType() {
        return mimeType;
    }

    public void setMimeType(MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setDrmType(DrmType drmType) {
        this.drmType = drmType;
    }

    public DrmType getDrmType() {
        return drmType;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(quality, 0);
        out.writeValue(aspectRatio);
        out.writeParcelable(mimeType, 0);
        out.writeValue(size);
        out.writeValue(width);
        out.writeValue(height);
        out.writeParcelable(drmType, 0);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Only non-null fields are printed. For example, quality Q_HD and width 1280 give
        // "<(MediaType) mQuality=Q_HD mWidth=1280>".
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("(MediaType)");
        if (quality != null) { builder.append(" mQuality=").append(quality); }
        if (aspectRatio != null) { builder.append(" mAspectRatio=").append(aspectRatio); }
        if (mimeType != null) { builder.append(" mMimeType=").append(mimeType); }
        if (size != null) { builder.append(" mSize=").append(size); }
        if (width != null) { builder.append(" mWidth=").append(width); }
        if (height != null) { builder.append(" mHeight=").append(height); }
        if (drmType != null) { builder.append(" mDrmType=").append(drmType); }
        builder.append(">");
        return builder.toString();
    }

}
