/*
 * Property reference that stores the video download quality as a VideoQuality constant name under
 * "pref.config.videoDownloadQuality" in the preferences of a DownloadPreferences object received
 * as Bindable. Reads fall back to FULL_HD when the key is absent.
 */
package app.preferences.settings;

import java.util.Objects;

import ru.fenvinor.sdk.impl.preferences.DownloadPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Bindable;
import app.domain.download.VideoQuality;

public final class VideoDownloadQualityProperty extends MutablePropertyReference0Impl {
    public VideoDownloadQualityProperty(Bindable bindable) {
        super(bindable, Bindable.class, "videoDownloadQuality", "getVideoDownloadQuality()Lru/fenvinor/sdk/domain/entity/settings/VideoDownloadQuality;", 0);
    }

    @Override
    public Object get() {
        // The fallback is FULL_HD.name(), so an unset preference decodes to FULL_HD.
        String string = ((DownloadPreferences) ((Bindable) this.receiver)).preferences.getString("pref.config.videoDownloadQuality", VideoQuality.FULL_HD.name());
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(PREF_VID…adQuality.FULL_HD.name)!!");
        // valueOf throws IllegalArgumentException if the stored text is not an exact constant
        // name.
        return VideoQuality.valueOf(string);
    }

    @Override
    public void set(Object obj) {
        Bindable bindable = (Bindable) this.receiver;
        VideoQuality videoQuality = (VideoQuality) obj;
        DownloadPreferences downloadPreferences = (DownloadPreferences) bindable;
        Objects.requireNonNull(downloadPreferences);
        Intrinsics.checkNotNullParameter(videoQuality, "value");
        // The enum name is stored so it round-trips through valueOf; a null value was already
        // rejected by the check above.
        downloadPreferences.preferences.edit().putString("pref.config.videoDownloadQuality", videoQuality.name()).apply();
    }
}
