/*
 * Describes one subtitle track: its MIME type, language, display name, a forced flag and the URL
 * to fetch it from. writeToParcel and the Parcel constructor move these in the fixed order mime
 * type, language, name, forced, url. The two typed values are parceled as Parcelables, and the
 * rest go through writeValue and ParcelReader.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Subtitles implements Parcelable {

    private MimeType mimeType;
    private ContentLanguage language;
    private String name;
    /**
     * Boxed, so it can be null as well as true or false. toString omits it when it is null.
     */
    private Boolean forced;
    private String url;

    public Subtitles() {
    }

    /**
     * The reads mirror writeToParcel's order, which differs from the order toString prints in.
     */
    protected Subtitles(Parcel in) {
        mimeType = (MimeType) in.readParcelable(MimeType.class.getClassLoader());
        language = (ContentLanguage) in.readParcelable(ContentLanguage.class.getClassLoader());
        name = ParcelReader.readString(in);
        forced = ParcelReader.readBoolean(in);
        url = ParcelReader.readString(in);
    }

    public final MimeType getMimeType() {
        return mimeType;
    }

    public final void setMimeType(final MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public final ContentLanguage getLanguage() {
        return language;
    }

    public final void setLanguage(final ContentLanguage language) {
        this.language = language;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }

    public final Boolean getForced() {
        return forced;
    }

    public final void setForced(final Boolean forced) {
        this.forced = forced;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints mime type, language, url, forced and name in that order, skipping nulls. This
        // order is independent of the parcel layout.
        StringBuilder sb = new StringBuilder();
        sb.append("<(Subtitles)");
        if (mimeType != null) {
            sb.append(" mMimeType=").append(mimeType);
        }
        if (language != null) {
            sb.append(" mContentLanguage=").append(language);
        }
        if (url != null) {
            sb.append(" mUrl=").append(url);
        }
        if (forced != null) {
            sb.append(" mForced=").append(forced);
        }
        if (name != null) {
            sb.append(" mName=").append(name);
        }
        sb.append(">");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor. A new field must be
        // added at the same position on both sides.
        dest.writeParcelable(mimeType, 0);
        dest.writeParcelable(language, 0);
        dest.writeValue(name);
        dest.writeValue(forced);
        dest.writeValue(url);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Subtitles createFromParcel(Parcel in) {
            return new Subtitles(in);
        }

        public Subtitles[] newArray(int size) {
            return new Subtitles[size];
        }
    };
}
