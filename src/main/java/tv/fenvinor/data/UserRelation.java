/*
 * Holds the user a relation points to, and parcels that user as its id alone.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class UserRelation implements Parcelable {
    private User target;

    public UserRelation() {
        super();
    }

    /**
     * Rebuilds the target as a new User carrying only the id read back, so other User fields don't
     * survive the parcel and target is non-null afterwards even when null was written.
     */
    public UserRelation(Parcel in) {
        super();
        target = new User();
        target.setId(ParcelReader.readString(in));
    }

    public final void setTarget(User target) {
        this.target = target;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // writeValue accepts null, so a relation without a target still writes one value and the
        // reader stays aligned.
        out.writeValue(target != null ? target.getId() : null);
    }

    public static final Creator CREATOR = new Creator() {

        public final UserRelation createFromParcel(Parcel in) {
            return new UserRelation(in);
        }

        public final UserRelation[] newArray(int size) {
            return new UserRelation[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(UserRelation)");
        if (target != null) sb.append(" mTarget=").append(target);
        return sb.append(">").toString();
    }
}
