/*
 * Holds an element together with a main and an alternative relation, built empty and filled
 * through setters, and carries the three between components as a Parcelable.
 */
package tv.fenvinor.androidtv.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementRelation;

public class MoviecardElementInfo implements Parcelable{
    private Element element;
    private ElementRelation relation;
    private ElementRelation altRelation;

    public final Element getElement() {
        return element;
    }

    public final void setElement(Element element) {
        this.element = element;
    }

    public final ElementRelation getRelation() {
        return relation;
    }

    public final void setRelation(ElementRelation relation) {
        this.relation = relation;
    }

    public final ElementRelation getAltRelation() {
        return altRelation;
    }

    public final void setAltRelation(ElementRelation altRelation) {
        this.altRelation = altRelation;
    }

    /**
     * Reads the three values in the order writeToParcel writes them; any that were written as null
     * come back null.
     */
    protected MoviecardElementInfo(Parcel in) {
        this.element = in.readParcelable(Element.class.getClassLoader());
        this.relation = in.readParcelable(ElementRelation.class.getClassLoader());
        this.altRelation = in.readParcelable(ElementRelation.class.getClassLoader());
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public MoviecardElementInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order element, relation, altRelation must match the parcel constructor.
        dest.writeParcelable(this.element, 0);
        dest.writeParcelable(this.relation, 0);
        dest.writeParcelable(this.altRelation, 0);
    }

    /**
     * Required by Parcelable; rebuilds instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public MoviecardElementInfo createFromParcel(Parcel source) {
            return new MoviecardElementInfo(source);
        }

        @Override
        public MoviecardElementInfo[] newArray(int size) {
            return new MoviecardElementInfo[size];
        }
    };
}
