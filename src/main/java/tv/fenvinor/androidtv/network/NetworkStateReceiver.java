/*
 * Reacts to connectivity broadcasts. It logs the intent's extras, hands the network info stored
 * under EXTRA_OTHER_NETWORK_INFO to NetworkState with the label "other", and then has NetworkState
 * refresh itself from the context.
 */
package tv.fenvinor.androidtv.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tv.fenvinor.common.Logger;

/**
 * Class intendended to catch network changes
 *
 */
public class NetworkStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

        Logger.debug(1024, intent);
		try {
            if (intent != null) {
                Logger.debug(1024,
                         "extraInfo=", intent.getStringExtra(ConnectivityManager.EXTRA_EXTRA_INFO),
                         "reason=", intent.getStringExtra(ConnectivityManager.EXTRA_REASON),
                         "isfailover=", intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false),
                         "noConnectivity", intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));

                NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

                NetworkState.handleNetworkInfo(netInfo, "other");
            }
			// Runs even when the intent is null, so every broadcast that reaches the receiver
			// refreshes the state; an Exception thrown here or above is caught and logged instead
			// of leaving onReceive.
			NetworkState.update(context);
		} catch (Exception e) {
			Logger.error(1024);
		}
	}
}
