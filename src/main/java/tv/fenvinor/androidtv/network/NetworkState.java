package tv.fenvinor.androidtv.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tv.fenvinor.common.Logger;

/**
 * Whether the device is online, as the last connectivity broadcast or check told. Until the first
 * check the device counts as online, so nothing is refused before the state is known.
 */
public final class NetworkState {

    private static volatile boolean connected = true;

    private NetworkState() {
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isOffline() {
        return !connected;
    }

    /** Logs one network's state as a broadcast reported it; {@code source} says which one. */
    public static void handleNetworkInfo(NetworkInfo info, String source) {
        if (info == null) {
            Logger.debug(1024, source, ": no network");
            return;
        }
        Logger.debug(1024, source, ": type=", info.getTypeName(), " state=", info.getState(),
                " connected=", info.isConnected());
    }

    /** Reads the active network again and takes its state as the current one. */
    public static void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager != null ? manager.getActiveNetworkInfo() : null;
        handleNetworkInfo(active, "active");
        boolean nowConnected = active != null && active.isConnected();
        if (nowConnected != connected) {
            Logger.log(1024, "network ", nowConnected ? "connected" : "lost");
        }
        connected = nowConnected;
    }
}
