/*
 * Reacts to a scheduled alarm broadcast by queueing a new AlarmCommand on CommandService, with no
 * result receiver.
 */
package tv.fenvinor.androidtv.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.common.Logger;

public class ScheduledAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            CommandService.enqueueCommand(new AlarmCommand(), null);
        } catch (Throwable e) {
            // Any failure while queueing is logged here rather than thrown out of onReceive.
            Logger.error(2048, e, new Object[0]);
        }
    }
}
