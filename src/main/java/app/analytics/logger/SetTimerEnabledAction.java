/*
 * Switches the manager's enabled flag and keeps its flush timer in step; nothing happens when the
 * requested state already matches. Enabling in periodic mode starts a daemon Timer whose
 * FlushTimerTask runs at once and then at a fixed rate, while count mode gets no timer. Disabling
 * cancels any timer and clears the field.
 */
package app.analytics.logger;

import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetTimerEnabledAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean enabled;
    public final LoggerManager manager;

    public SetTimerEnabledAction(LoggerManager loggerManager, boolean z) {
        super(0);
        this.manager = loggerManager;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        boolean z = this.enabled;
        LoggerManager loggerManager = this.manager;
        if (z != loggerManager.enabled) {
            loggerManager.enabled = z;
            if (z) {
                LoggerMode loggerMode = loggerManager.loggerMode;
                if (!(loggerMode instanceof PeriodicLoggerMode)) {
                    loggerMode = null;
                }
                PeriodicLoggerMode periodicLoggerMode = (PeriodicLoggerMode) loggerMode;
                if (periodicLoggerMode != null) {
                    // The new timer is scheduled before the old one is cancelled and replaced.
                    // Example: a period of 2000 ms is raised to 5000 ms, while 60000 ms is used as
                    // is.
                    Timer timer2 = new Timer(true);
                    // the period is never shorter than 5 seconds
                    timer2.scheduleAtFixedRate(new FlushTimerTask(this), 0L, periodicLoggerMode.getScheduledPeriodMS() >= 5000 ? periodicLoggerMode.getScheduledPeriodMS() : 5000L);
                    Timer timer3 = this.manager.timer;
                    if (timer3 != null) {
                        timer3.cancel();
                    }
                    this.manager.timer = timer2;
                }
            } else {
                Timer timer4 = loggerManager.timer;
                if (timer4 != null) {
                    timer4.cancel();
                }
                this.manager.timer = null;
            }
        }
        return Unit.INSTANCE;
    }
}
