/*
 * Holds a PIN string and a nullable time-to-live and carries them across a Parcel. writeToParcel
 * writes the two fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class PinInfo implements Parcelable {
    private String mPin;
    private Long mTimeToLive;

    public PinInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Swapping either pair would
     * hand the PIN data to the time-to-live read.
     */
    public PinInfo(Parcel in) {
        mPin = ParcelReader.readString(in);
        mTimeToLive = ParcelReader.readLong(in);
    }

    public final String getPin() {
        return mPin;
    }

    public final void setPin(String pin) {
        mPin = pin;
    }

    public final void setTimeToLive(Long timeToLive) {
        mTimeToLive = timeToLive;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, so a PinInfo with just a PIN of 1234 prints as
        // <(PinInfo) mPin=1234>.
        StringBuilder sb = new StringBuilder();

        sb.append("<(PinInfo)");

        if (mPin != null) {
            sb.append(" mPin=").append(mPin);
        }

        if (mTimeToLive != null) {
            sb.append(" mTimeToLive=").append(mTimeToLive);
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
        // writeValue records a type tag before each value and accepts null, so either field may be
        // unset when parcelled.
        dest.writeValue(mPin);
        dest.writeValue(mTimeToLive);
    }

    public static final Creator CREATOR = new Creator() {
        public PinInfo createFromParcel(Parcel in) {
            return new PinInfo(in);
        }

        public PinInfo[] newArray(int size) {
            return new PinInfo[size];
        }
    };
}
