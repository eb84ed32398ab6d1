/*
 * Carries a token, a URL and a comment across a Parcel. Each is boxed with writeValue and read
 * back through ParcelReader in the same order, so a null string survives the trip. toString prints
 * the token and URL when set, but never the comment.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class PaymentInfo implements Parcelable {
    private String token;

    private String url;

    private String comment;

    public PaymentInfo() {

    }

    // PARCELING
    public PaymentInfo(Parcel in) {
        // The order must match writeToParcel: token, then url, then comment. Swapping two lines on
        // one side swaps the values without any error, because all three are strings.
        token = ParcelReader.readString(in);
        url = ParcelReader.readString(in);
        comment = ParcelReader.readString(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(token);
        dest.writeValue(url);
        dest.writeValue(comment);
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    // PROPERTIES
    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * For example, token "t" and url "u" print "<(PaymentInfo) mToken=t mUrl=u>"; the comment is
     * left out even when set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(PaymentInfo)");

        if (token != null) {
            sb.append(" mToken=").append(token);
        }
        if (url != null) {
            sb.append(" mUrl=").append(url);
        }

        sb.append(">");

        return sb.toString();
    }
}
