/*
 * Holds a page of subtitle tracks, parceling the inherited total count and then the items as a
 * typed list of Subtitles.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class SubtitlesList extends BaseList implements Parcelable {

    public SubtitlesList() {
    }

    /**
     * Mirrors writeToParcel: totalCount comes first, then each element is rebuilt through
     * Subtitles.CREATOR into a new list.
     */
    public SubtitlesList(Parcel in) {
        totalCount = ParcelReader.readInteger(in);
        items = new ArrayList<>();
        in.readTypedList(items, Subtitles.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        // Typed lists omit per-item class names, so the reading side must name the CREATOR itself.
        dest.writeTypedList(items);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public SubtitlesList createFromParcel(Parcel in) {
            return new SubtitlesList(in);
        }

        public SubtitlesList[] newArray(int size) {
            return new SubtitlesList[size];
        }
    };
}
