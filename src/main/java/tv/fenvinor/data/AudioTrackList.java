/*
 * Represents a page of audio tracks. It parcels its nullable total count with writeValue and its
 * records with writeTypedList, then reads both back in that order into a new list.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

/**
 * Parcel layout is the total count followed by the typed list of AudioTrack records.
 */
public class AudioTrackList extends BaseList<AudioTrack> implements Parcelable {

    public AudioTrackList() { super(); }

    public AudioTrackList(Parcel in) {
        super();
        // totalCount can come back null, because writeValue keeps a null count as a marker.
        totalCount = ParcelReader.readInteger(in);
        // items is a new non-null ArrayList at this point, and readTypedList fills it in place
        // using AudioTrack.CREATOR.
        items = new ArrayList<AudioTrack>();
        in.readTypedList(items, AudioTrack.CREATOR);
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(totalCount);
        out.writeTypedList(items);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AudioTrackList createFromParcel(Parcel source) {
            return new AudioTrackList(source);
        }

        @Override
        public AudioTrackList[] newArray(int size) {
            return new AudioTrackList[size];
        }
    };

}
