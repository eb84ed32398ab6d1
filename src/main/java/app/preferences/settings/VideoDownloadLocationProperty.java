/*
 * Property reference that stores the video download location as a StorageLocation constant name
 * under "pref.config.videoDownloadLocation" in the preferences of a DownloadPreferences object
 * passed in as Bindable. Reads fall back to DEVICE_MEMORY when nothing is stored.
 */
package app.preferences.settings;

import java.util.Objects;

import ru.fenvinor.sdk.impl.preferences.DownloadPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Bindable;
import app.domain.download.StorageLocation;

public final class VideoDownloadLocationProperty extends MutablePropertyReference0Impl {
    public VideoDownloadLocationProperty(Bindable bindable) {
        super(bindable, Bindable.class, "videoDownloadLocation", "getVideoDownloadLocation()Lru/fenvinor/sdk/domain/entity/settings/VideoDownloadLocation;", 0);
    }

    @Override
    public Object get() {
        // The default is the constant's name, so the absent case goes through the same valueOf
        // path as a stored value.
        String string = ((DownloadPreferences) ((Bindable) this.receiver)).preferences.getString("pref.config.videoDownloadLocation", StorageLocation.DEVICE_MEMORY.name());
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(PREF_VID…ion.DEVICE_MEMORY.name)!!");
        // A stored string that matches no constant name makes valueOf throw
        // IllegalArgumentException.
        return StorageLocation.valueOf(string);
    }

    @Override
    public void set(Object obj) {
        Bindable bindable = (Bindable) this.receiver;
        StorageLocation storageLocation = (StorageLocation) obj;
        DownloadPreferences downloadPreferences = (DownloadPreferences) bindable;
        Objects.requireNonNull(downloadPreferences);
        Intrinsics.checkNotNullParameter(storageLocation, "value");
        // Writing name() keeps the stored text in the exact form that valueOf in get expects.
        downloadPreferences.preferences.edit().putString("pref.config.videoDownloadLocation", storageLocation.name()).apply();
    }
}
