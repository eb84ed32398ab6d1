/*
 * Represents one audio track as an id, a language, a media type and a title. The strings are
 * parcelled with writeValue and the two enums with writeParcelable.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * One audio track of an asset.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class AudioTrack implements Parcelable {

    private String id;
    private ContentLanguage language;
    private MimeType mimeType;
    private String title;

    public AudioTrack() { super(); }

    public AudioTrack(Parcel in) {
        id = ParcelReader.readString(in);
        // readParcelable gives null where a null language was written, so a track without a
        // language still has none after reading. A language set to ORIGINAL travels as the int 18
        // and comes back from it.
        language = in.readParcelable(ContentLanguage.class.getClassLoader());
        mimeType = in.readParcelable(MimeType.class.getClassLoader());
        title = ParcelReader.readString(in);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final ContentLanguage getLanguage() {
        return language;
    }

    public final void setLanguage(ContentLanguage language) {
        this.language = language;
    }

    public final MimeType getMimeType() {
        return mimeType;
    }

    public final void setMimeType(MimeType mimeType) {
        this.mimeType = mimeType;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        // Flags 0 means the write is not marked as a return value. The enum itself writes only its
        // ordinal.
        out.writeParcelable(language, 0);
        out.writeParcelable(mimeType, 0);
        out.writeValue(title);
    }

    /**
     * AudioTrackList also uses this CREATOR: its readTypedList builds each element through it.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AudioTrack createFromParcel(Parcel source) {
            return new AudioTrack(source);
        }

        @Override
        public AudioTrack[] newArray(int size) {
            return new AudioTrack[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Only non-null fields are printed, in the same order as they are parcelled.
        StringBuilder builder = new StringBuilder();
        builder.append("<(AudioTrack)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (language != null) { builder.append(" mLanguage=").append(language); }
        if (mimeType != null) { builder.append(" mMimeType=").append(mimeType); }
        if (title != null) { builder.append(" mTitle=").append(title); }
        builder.append(">");
        return builder.toString();
    }
}
