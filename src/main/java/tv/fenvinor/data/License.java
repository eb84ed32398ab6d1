/*
 * Carries a license record and copies it across a Parcel: an id, a consumption mode, an expiry
 * value and a playback state. The two enum-typed fields go through writeParcelable, the id and
 * expiry through writeValue. The Parcel constructor reads them back in exactly the order
 * writeToParcel writes them. toString lists only the fields that are non-null.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class License implements Parcelable {

    private String id;
    private ConsumptionMode consumptionMode;
    /**
     * Boxed so the expiry can be absent. There is no getter, so it leaves the object only through
     * parceling and toString.
     */
    private Long expireDate;
    private PlaybackState playbackState;

    public License() { super(); }

    /**
     * The read order here must mirror writeToParcel: id, mode, expiry, state. Swapping any two
     * would read one field's data into another.
     */
    public License(Parcel in) {
        id = ParcelReader.readString(in);
        consumptionMode = in.readParcelable(ConsumptionMode.class.getClassLoader());
        expireDate = ParcelReader.readLong(in);
        playbackState = in.readParcelable(PlaybackState.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConsumptionMode getConsumptionMode() {
        return consumptionMode;
    }

    public void setConsumptionMode(ConsumptionMode consumptionMode) {
        this.consumptionMode = consumptionMode;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setPlaybackState(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeParcelable(consumptionMode, 0);
        out.writeValue(expireDate);
        out.writeParcelable(playbackState, 0);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public License createFromParcel(Parcel source) {
            return new License(source);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("(License)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (consumptionMode != null) { builder.append(" mConsumptionMode=").append(consumptionMode); }
        if (expireDate != null) { builder.append(" mExpireDate=").append(expireDate); }
        if (playbackState != null) { builder.append(" mPlaybackState=").append(playbackState); }
        builder.append(">");
        return builder.toString();
    }

}
