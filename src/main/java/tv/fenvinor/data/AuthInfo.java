/*
 * Holds the result of a sign-in: two token strings and a nullable Long expiry. All three fields
 * are parcelled with writeValue and read back in the same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * The tokens that a sign-in gives: the session token, the token that renews it, and its expiry.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class AuthInfo implements Parcelable {

    private String token;
    private String refreshToken;
    private Long expireDate;

    public AuthInfo() { super(); }

    public AuthInfo(Parcel in) {
        // ParcelReader's string and long readers must accept the tagged form that writeValue
        // writes, including its null marker, so that an unset expiry comes back as null.
        token = ParcelReader.readString(in);
        refreshToken = ParcelReader.readString(in);
        expireDate = ParcelReader.readLong(in);
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * The expiry is a boxed Long, so callers must check for null before unboxing it. Unboxing a
     * null throws NullPointerException.
     */
    public final Long getExpireDate() {
        return expireDate;
    }

    public final void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(token);
        out.writeValue(refreshToken);
        // writeValue gives a Long a tag of its own, so the matching read must expect a long here,
        // not a string.
        out.writeValue(expireDate);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AuthInfo createFromParcel(Parcel source) {
            return new AuthInfo(source);
        }

        @Override
        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Both tokens are printed in full whenever they are set.
        StringBuilder builder = new StringBuilder();
        builder.append("<(AuthInfo)");
        if (token != null) { builder.append(" mToken=").append(token); }
        if (refreshToken != null) { builder.append(" mRefreshToken=").append(refreshToken); }
        if (expireDate != null) { builder.append(" mExpireDate=").append(expireDate); }
        builder.append(">");
        return builder.toString();
    }
}
