// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier), which no registry serves.
// Lists the device's advertising id provider services; this stand-in knows none.
package androidx.ads.identifier;

import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.Collections;
import java.util.List;

public final class AdvertisingIdUtils {

    private AdvertisingIdUtils() {
    }

    public static List<ServiceInfo> getAdvertisingIdProviderServices(PackageManager packageManager) {
        return Collections.emptyList();
    }
}
