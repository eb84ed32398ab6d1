/*
 * Describes one playable file as an id and a url plus three nested parcelable objects: the media
 * description, the audio track list and the subtitle list. It travels as a single Parcel, and the
 * reading constructor rebuilds each nested object through that class's CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * A playable file of a product: its media description, audio tracks and subtitles.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class Asset implements Parcelable {

    private String id;
    private String url;
    private Media info;
    private AudioTrackList audioTracks;
    private SubtitlesList subtitles;

    public Asset() { super(); }

    public Asset(Parcel in) {
        // Both string reads must accept the tagged form that writeValue produces, including null.
        // The nested reads rely on readParcelable returning null wherever null was written.
        id = ParcelReader.readString(in);
        url = ParcelReader.readString(in);
        // Each nested read passes that class's own loader, so the platform can load the class
        // whose name the parcel carries.
        info = in.readParcelable(Media.class.getClassLoader());
        audioTracks = in.readParcelable(AudioTrackList.class.getClassLoader());
        subtitles = in.readParcelable(SubtitlesList.class.getClassLoader());
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Media getInfo() {
        return info;
    }

    public final void setInfo(Media info) {
        this.info = info;
    }

    public final AudioTrackList getAudioTracks() {
        return audioTracks;
    }

    public final void setAudioTracks(AudioTrackList audioTracks) {
        this.audioTracks = audioTracks;
    }

    public final SubtitlesList getSubtitles() {
        return subtitles;
    }

    public final void setSubtitles(SubtitlesList subtitles) {
        this.subtitles = subtitles;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores a type tag before each string and records null as a marker instead of
        // failing.
        out.writeValue(id);
        out.writeValue(url);
        // The nested objects then write themselves. The audio track list, for example, writes its
        // count and then each AudioTrack, so the whole tree of tracks goes into this one parcel.
        out.writeParcelable(info, 0);
        out.writeParcelable(audioTracks, 0);
        out.writeParcelable(subtitles, 0);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Asset createFromParcel(Parcel source) {
            return new Asset(source);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Nested values print through their own toString, so an asset with tracks shows the list's
        // "<(AudioTrackList) ...>" text inline.
        StringBuilder builder = new StringBuilder();
        builder.append("<(Asset)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (url != null) { builder.append(" mUrl=").append(url); }
        if (info != null) { builder.append(" mInfo=").append(info); }
        if (audioTracks != null) { builder.append(" mAudioTracks=").append(audioTracks); }
        if (subtitles != null) { builder.append(" mSubtitles=").append(subtitles); }
        builder.append(">");
        return builder.toString();
    }
}
