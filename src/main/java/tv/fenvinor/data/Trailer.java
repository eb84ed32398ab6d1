/*
 * Carries a trailer's URL, its media description and a message. It parcels them in that order
 * through writeValue and writeParcelable, and the Parcel constructor reads them back to match.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Trailer implements Parcelable {

    private String url;
    /**
     * Parceled as a nested Parcelable, so it is rebuilt through Media's CREATOR, found via Media's
     * class loader.
     */
    private Media media;
    /**
     * Can be set, and is included in the parcel and in toString, but has no getter here.
     */
    private String message;

    public Trailer() {
    }

    /**
     * Reads url, media and message, the same sequence writeToParcel writes. CREATOR calls this
     * constructor.
     */
    public Trailer(Parcel in) {
        url = ParcelReader.readString(in);
        media = (Media) in.readParcelable(Media.class.getClassLoader());
        message = ParcelReader.readString(in);
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final Media getMedia() {
        return media;
    }

    public final void setMedia(final Media media) {
        this.media = media;
    }

    public final void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
        dest.writeParcelable(media, 0);
        dest.writeValue(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Trailer createFromParcel(Parcel in) {
            return new Trailer(in);
        }

        public Trailer[] newArray(int size) {
            return new Trailer[size];
        }
    };

    @Override
    public String toString() {
        // Skips null fields, so a trailer with only a URL prints as <(Trailer) mUrl=...>.
        StringBuilder sb = new StringBuilder();
        sb.append("<(Trailer)");
        if (url != null) {
            sb.append(" mUrl=").append(url);
        }
        if (media != null) {
            sb.append(" mMedia=").append(media);
        }
        if (message != null) {
            sb.append(" mMessage=").append(message);
        }
        sb.append(">");
        return sb.toString();
    }
}
