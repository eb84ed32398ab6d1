package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link from one element to another (a season of a serial, a similar movie, a subscription of an
 * offer). The target travels whole through a parcel.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class ElementRelation implements Parcelable {

    private Element target;

    public ElementRelation() { super(); }

    public ElementRelation(Parcel in) {
        target = in.readParcelable(Element.class.getClassLoader());
    }

    public final Element getTarget() {
        return target;
    }

    public final void setTarget(Element target) {
        this.target = target;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(target, 0);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public ElementRelation createFromParcel(Parcel source) {
            return new ElementRelation(source);
        }

        @Override
        public ElementRelation[] newArray(int size) {
            return new ElementRelation[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<(ElementRelation)");
        if (target != null) { builder.append(" mTarget=").append(target); }
        builder.append(">");
        return builder.toString();
    }
}
