/*
 * One-argument callback bound to a single log file: it does no work on the calling thread but
 * queues a DeleteFileAction through the manager's asyncRun, passing on the Boolean result it
 * receives.
 */
package app.analytics.logger;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileDeleteCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final File file;
    public final LoggerManager manager;

    public FileDeleteCallback(File file, LoggerManager loggerManager) {
        super(1);
        this.file = file;
        this.manager = loggerManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        this.manager.asyncRun(new DeleteFileAction(this, booleanValue));
        return Unit.INSTANCE;
    }
}
