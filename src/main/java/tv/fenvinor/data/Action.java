/*
 * Holds one notification button as four nullable fields and carries it between components in a
 * Parcel. The title and parameter strings are written with writeValue, the nested ActionType and
 * Element with writeParcelable, and CREATOR rebuilds the object through the reading constructor.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 * A button of a notification: its title, what it does, the element it opens and a free parameter
 * (such as the settings section to open).
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class Action implements Parcelable {

    private String title;
    private ActionType type;
    private Element element;
    private String parameter;

    public Action() { super(); }

    public Action(Parcel in) {
        // The ParcelReader string reads must accept the tagged form that writeValue produces for a
        // String, including its null marker, or every later read in this constructor starts at the
        // wrong place.
        title = ParcelReader.readString(in);
        // readParcelable returns null where writeParcelable was given null, so an action without a
        // type or element comes back with those fields still null. The class loader lets the
        // platform find the class named in the parcel.
        type = in.readParcelable(ActionType.class.getClassLoader());
        element = in.readParcelable(Element.class.getClassLoader());
        parameter = ParcelReader.readString(in);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final ActionType getType() {
        return type;
    }

    public final void setType(ActionType type) {
        this.type = type;
    }

    public final Element getElement() {
        return element;
    }

    public final void setElement(Element element) {
        this.element = element;
    }

    public final String getParameter() {
        return parameter;
    }

    public final void setParameter(String parameter) {
        this.parameter = parameter;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(title);
        // The flags value 0 is handed on to the nested writeToParcel. ActionType writes only its
        // ordinal.
        out.writeParcelable(type, 0);
        out.writeParcelable(element, 0);
        out.writeValue(parameter);
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild Actions, and
     * createFromParcel simply delegates to the reading constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Action createFromParcel(Parcel source) {
            return new Action(source);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Only non-null fields are printed, so an Action with nothing set prints as "<(Action)>".
        StringBuilder builder = new StringBuilder();
        builder.append("<(Action)");
        if (title != null) { builder.append(" mTitle=").append(title); }
        if (type != null) { builder.append(" mType=").append(type); }
        if (element != null) { builder.append(" mElement=").append(element); }
        if (parameter != null) { builder.append(" mParameter=").append(parameter); }
        builder.append(">");
        return builder.toString();
    }
}
