/*
 * Represents one sign-in method as an id and a login string with an AuthAccountType between them.
 * It is written to a Parcel and rebuilt in the same order.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * One way a user signs in (a phone, an e-mail, ...).
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class AuthAccount implements Parcelable {

    private String id;
    private AuthAccountType type;
    private String login;

    public AuthAccount() { super(); }

    public AuthAccount(Parcel in) {
        // The type sits between the two strings in the parcel. Skipping or moving a read here
        // would make the login read start on the type's bytes.
        id = ParcelReader.readString(in);
        // A null type survives the round trip, since readParcelable returns null wherever
        // writeParcelable wrote null.
        type = in.readParcelable(AuthAccountType.class.getClassLoader());
        login = ParcelReader.readString(in);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final AuthAccountType getType() {
        return type;
    }

    public final void setType(AuthAccountType type) {
        this.type = type;
    }

    public final String getLogin() {
        return login;
    }

    public final void setLogin(String login) {
        this.login = login;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        // AuthAccountType writes only its ordinal, so EMAIL travels as 1.
        out.writeParcelable(type, 0);
        out.writeValue(login);
    }

    /**
     * AuthAccountList also hands this CREATOR to readTypedList, which uses it for each element.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AuthAccount createFromParcel(Parcel source) {
            return new AuthAccount(source);
        }

        @Override
        public AuthAccount[] newArray(int size) {
            return new AuthAccount[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Example: an account with only the type PHONE set prints "<(AuthAccount) mType=PHONE>".
        StringBuilder builder = new StringBuilder();
        builder.append("<(AuthAccount)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (type != null) { builder.append(" mType=").append(type); }
        if (login != null) { builder.append(" mLogin=").append(login); }
        builder.append(">");
        return builder.toString();
    }
}
