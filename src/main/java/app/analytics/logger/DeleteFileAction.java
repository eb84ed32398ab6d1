/*
 * Follow-up step queued once an upload attempt for one log file has ended: when the flag is true
 * the file is deleted from disk, and in either case its name is removed from the manager's
 * sentFileNames set.
 */
package app.analytics.logger;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean deleteFile;
    public final FileDeleteCallback owner;

    public DeleteFileAction(FileDeleteCallback fileDeleteCallback, boolean z) {
        super(0);
        this.owner = fileDeleteCallback;
        this.deleteFile = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // deleteFile is the Boolean handed to FileDeleteCallback, so a false result leaves the
        // file on disk while still clearing its name.
        if (this.deleteFile) {
            this.owner.file.delete();
        }
        FileDeleteCallback fileDeleteCallback = this.owner;
        Set<String> set = fileDeleteCallback.manager.sentFileNames;
        File file = fileDeleteCallback.file;
        set.remove(file.getName());
        return Unit.INSTANCE;
    }
}
