/*
 * Timer task scheduled by SetTimerEnabledAction; each tick does no upload on the timer thread but
 * queues a TrySendLogsAction through the manager's asyncRun.
 */
package app.analytics.logger;

import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask {
    public final SetTimerEnabledAction action;

    public FlushTimerTask(SetTimerEnabledAction setTimerEnabledAction) {
        super();
        this.action = setTimerEnabledAction;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        SetTimerEnabledAction action = this.action;
        action.manager.asyncRun(new TrySendLogsAction(action.manager));
    }
}
