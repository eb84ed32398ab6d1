/*
 * Takes the referrer string from a received broadcast's extras, wraps it in a ReferrerInfo and
 * passes it to the shared CommandManager instance for processing.
 */
package tv.fenvinor.androidtv.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tv.fenvinor.androidtv.controller.CommandManager;

/** Получаем значение поля referrer из Intent.extra */
public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String referrer = intent.getExtras().getString("referrer");
        ReferrerInfo referrerInfo = new ReferrerInfo(referrer);
        CommandManager.getInstance().processReferrer(referrerInfo);
    }
}
