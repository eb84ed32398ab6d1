/*
 * Models a notification and carries it through a Parcel: an id, a type, an alias, two layout URLs,
 * an audio URL with a loop flag, and a list of Action entries. Strings and the Boolean go through
 * writeValue and ParcelReader, the type through writeParcelable and the actions through a typed
 * list. The constructor and writeToParcel keep one fixed eight-field order. The alias has a setter
 * but no getter, so it is visible only through parceling and toString.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import tv.fenvinor.util.ParcelReader;

public class Notification implements Parcelable {

    private String id;
    private NotificationType type;
    private String alias;
    private String layoutUrl;
    private String layoutUrl1280;
    private String audioUrl;
    private Boolean audioLoop;
    /**
     * Can be null when set through setActions. After parceling, the constructor always replaces it
     * with a new list.
     */
    private List<Action> actions;

    public Notification() { super(); }

    public Notification(Parcel in) {
        id = ParcelReader.readString(in);
        type = in.readParcelable(ActionType.class.getClassLoader());
        alias = ParcelReader.readString(in);
        layoutUrl = ParcelReader.readString(in);
        layoutUrl1280 = ParcelReader.readString(in);
        audioUrl = ParcelReader.readString(in);
        audioLoop = ParcelReader.readBoolean(in);
        // readTypedList fills the list it is given with Action objects built by Action.CREATOR, so
        // the list must exist before the call.
        actions = new ArrayList<Action>();
        in.readTypedList(actions, Action.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Action> getActions() {
        return actions;
    }

    /**
     * Stores the reference as given; no copy is made.
     */
    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLayoutUrl() {
        return layoutUrl;
    }

    public void setLayoutUrl(String layoutUrl) {
        this.layoutUrl = layoutUrl;
    }

    public void setLayoutUrl1280(String layoutUrl1280) {
        this.layoutUrl1280 = layoutUrl1280;
    }

    public String getLayoutUrl1280() {
        return layoutUrl1280;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Boxed Boolean, so null is a third state alongside true and false.
     */
    public Boolean getAudioLoop() {
        return this.audioLoop;
    }

    public void setAudioLoop(Boolean audioLoop) {
        this.audioLoop = audioLoop;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeParcelable(type, 0);
        out.writeValue(alias);
        out.writeValue(layoutUrl);
        out.writeValue(layoutUrl1280);
        out.writeValue(audioUrl);
        out.writeValue(audioLoop);
        // Written last, after the seven scalar fields, and the constructor also reads it last.
        out.writeTypedList(actions);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Prints each non-null field. The actions appear through the list's own toString, which
        // calls toString on each Action.
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("(Notification)");
        if (id != null) { builder.append(" mId=").append(id); }
        if (type != null) { builder.append(" mType=").append(type); }
        if (alias != null) { builder.append(" mAlias=").append(alias); }
        if (layoutUrl != null) { builder.append(" mLayoutUrl=").append(layoutUrl); }
        if (layoutUrl1280 != null) { builder.append(" mLayoutUrl1280=").append(layoutUrl1280); }
        if (audioUrl != null) { builder.append(" mAudioUrl=").append(audioUrl); }
        if (audioLoop != null) { builder.append(" mAudioLoop=").append(audioLoop); }
        if (actions != null) { builder.append(" mActions=").append(actions); }
        builder.append("]");
        builder.append(">");
        return builder.toString();
    }

}
