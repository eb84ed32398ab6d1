/*
 * Bundles what the service reports: the server time, the client's location, a notification list
 * and a map of feature flags. The Parcel constructor and writeToParcel handle these four in the
 * same order. The nested location and notifications go through their own CREATORs, and the flag
 * map goes through ParcelReader's paired helpers. Feature flags can be set and parceled, but no
 * getter exposes them here.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import tv.fenvinor.util.ParcelReader;

public class ServiceInfo implements Parcelable {

    private Long serverTime;
    private Location clientLocation;
    private NotificationList notifications;
    /**
     * A raw HashMap. Its key and value types are left to writeHashMap and readHashMap in
     * ParcelReader, which must agree with each other.
     */
    private HashMap featureFlags;

    public ServiceInfo() {
    }

    /**
     * The order is server time, location, notifications, flags. Changing one side without the
     * other misreads every later field.
     */
    public ServiceInfo(Parcel in) {
        serverTime = ParcelReader.readLong(in);
        clientLocation = in.readParcelable(Location.class.getClassLoader());
        notifications = in.readParcelable(NotificationList.class.getClassLoader());
        featureFlags = ParcelReader.readHashMap(in);
    }

    public final Long getServerTime() {
        return serverTime;
    }

    public final void setServerTime(final Long serverTime) {
        this.serverTime = serverTime;
    }

    public final Location getClientLocation() {
        return clientLocation;
    }

    public final void setClientLocation(final Location clientLocation) {
        this.clientLocation = clientLocation;
    }

    public final NotificationList getNotifications() {
        return notifications;
    }

    public final void setNotifications(final NotificationList notifications) {
        this.notifications = notifications;
    }

    public final void setFeatureFlags(final HashMap featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serverTime);
        dest.writeParcelable(clientLocation, 0);
        dest.writeParcelable(notifications, 0);
        // Written last, so the constructor reads it last.
        ParcelReader.writeHashMap(dest, featureFlags);
    }

    public static final Creator CREATOR = new Creator() {
        public final ServiceInfo createFromParcel(Parcel in) {
            return new ServiceInfo(in);
        }

        public final ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    @Override
    public String toString() {
        // Null fields are omitted, so an instance with nothing set prints as <(ServiceInfo)>.
        StringBuilder sb = new StringBuilder();
        sb.append("<(ServiceInfo)");
        if (serverTime != null) {
            sb.append(" mServerTime=").append(serverTime);
        }
        if (clientLocation != null) {
            sb.append(" mClientLocation=").append(clientLocation);
        }
        if (notifications != null) {
            sb.append(" mNotifications=").append(notifications);
        }
        if (featureFlags != null) {
            sb.append(" mFeatureFlags=").append(featureFlags);
        }
        sb.append(">");
        return sb.toString();
    }
}
