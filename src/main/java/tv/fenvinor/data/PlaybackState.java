/*
 * Pairs a nullable PlaybackStateType with a nullable integer error code and parcels both.
 * writeToParcel writes the type and then the code, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order. toString lists only the fields that are set.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class PlaybackState implements Parcelable {
    private PlaybackStateType mType;
    private Integer mErrorCode;

    public PlaybackState() {
    }

    public PlaybackState(Parcel in) {
        // readParcelable restores the enum through its CREATOR, or yields null when the type was
        // null at write time.
        mType = in.readParcelable(PlaybackStateType.class.getClassLoader());
        mErrorCode = ParcelReader.readInteger(in);
    }

    public final void setType(PlaybackStateType type) {
        mType = type;
    }

    public final Integer getErrorCode() {
        return mErrorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<(PlaybackState)");

        if (mType != null) {
            sb.append(" mType=").append(mType);
        }

        if (mErrorCode != null) {
            sb.append(" mErrorCode=").append(mErrorCode);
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
        // The nested type is written with flag 0. A null type is written as a null marker rather
        // than failing, and the code follows it in the parcel.
        dest.writeParcelable(mType, 0);
        dest.writeValue(mErrorCode);
    }

    public static final Creator CREATOR = new Creator() {
        public PlaybackState createFromParcel(Parcel in) {
            return new PlaybackState(in);
        }

        public PlaybackState[] newArray(int size) {
            return new PlaybackState[size];
        }
    };
}
