/*
 * Function reference to the manager's trySendLogs whose invoke calls sendFiles on the bound
 * manager; FlushTimerTask queues one on every timer tick.
 */
package app.analytics.logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrySendLogsAction extends FunctionReferenceImpl implements Function0 {
    public TrySendLogsAction(LoggerManager loggerManager) {
        super(0, loggerManager, LoggerManager.class, "trySendLogs", "trySendLogs()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((LoggerManager) this.receiver).sendFiles((LoggerManager) this.receiver);
        return Unit.INSTANCE;
    }
}
