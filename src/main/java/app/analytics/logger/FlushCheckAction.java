/*
 * Queued action that, while the manager is enabled, writes one value through writeEvents and then
 * decides whether to start an upload with sendFiles. An upload starts only when items is non-empty
 * and either the sending flag is set or, in count mode, writtenCount has reached the size limit.
 * Periodic mode never sends from here, and any other mode throws NoWhenBranchMatchedException.
 */
package app.analytics.logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class FlushCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoggerManager manager;
    public final Object value;

    public FlushCheckAction(LoggerManager loggerManager, Object obj) {
        super(0);
        this.manager = loggerManager;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        int i = 0;
        LoggerManager loggerManager = this.manager;
        if (loggerManager.enabled) {
            loggerManager.writeEvents(CollectionsKt.listOf(this.value));
            LoggerManager loggerManager2 = this.manager;
            if (!loggerManager2.items.isEmpty()) {
                if (!loggerManager2.sending) {
                    LoggerMode loggerMode = loggerManager2.loggerMode;
                    if (!(loggerMode instanceof CountLoggerMode)) {
                        if (!(loggerMode instanceof PeriodicLoggerMode)) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // Example: a mode size of 4 is raised to 10, so sendFiles runs once
                        // writtenCount reaches 10; a size of 25 triggers at 25.
                        int maxSize = ((CountLoggerMode) loggerMode).getSize();
                        // the count limit is never lower than 10
                        if (loggerManager2.writtenCount >= (maxSize < 10 ? 10 : maxSize)) {
                            i = 1;
                        }
                    }
                } else {
                    i = 1;
                }
            }
            if (i != 0) {
                this.manager.sendFiles(this.manager);
            }
        }
        return Unit.INSTANCE;
    }
}
