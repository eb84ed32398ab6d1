// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier), which no registry serves.
// The advertising id comes from a device service; this stand-in knows no such provider, so the
// lookup always fails with AdvertisingIdNotAvailableException.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(
                new AdvertisingIdNotAvailableException("No compatible AndroidX Advertising ID Provider available."));
    }
}
