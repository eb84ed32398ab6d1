/*
 * Routes command results from the command service to a listener held by a weak reference.
 * onReceiveResult maps code 0 to fetching the stored result, code 1 to onCommandDone, and code 3
 * to an error path split by criticality; other codes are only logged. release drops the listener
 * and, unless detach was called first, cancels every command owned by this receiver.
 */
package tv.fenvinor.androidtv.ui.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.util.ErrorUtils;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.common.Releasable;

/**
 * A {@link ResultReceiver} that safely detaches itself from client on release.
 */
public class DetachableCommandResultReceiver extends ResultReceiver implements Releasable {
    /**
     * Weak so that holding this receiver does not keep the listener reachable; null before attach
     * and after release.
     */
    private WeakReference<CommandResultListener> target;
    /**
     * True by default, so release cancels owned commands unless detach is called first.
     */
    private boolean attached = true;

    public DetachableCommandResultReceiver(final Handler handler) {
        super(handler);
    }

    /**
     * Accept results from the results receiver and deliver them to the {@link CommandResultListener} owner.
     *
     * @see CommandService#enqueueCommand
     */
    public final void attach(final CommandResultListener target) {
        this.target = new WeakReference<>(target);
    }

    /**
     * Keeps {@link #release()} from cancelling the commands of this receiver.
     */
    public final void detach() {
        this.attached = false;
    }

    @Override
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
        long took = System.currentTimeMillis();

        final String reqId = resultData.getString("extra.COMMAND_REQUEST_ID");

        Logger.log(4, "onReceiveResult code=", resultCode, " req=", reqId);
        final CommandResultListener callback = target != null ? target.get() : null;
        if (callback != null) {
            switch (resultCode) {
                case 0:
                    try {
                        // If taking the result fails, the failure is sent to onCommandResult
                        // instead of onCommandData.
                        callback.onCommandData(reqId, CommandService.takeResult(reqId));
                    } catch (CommandException error) {
                        Logger.logError(4, "failed to obtain command result", error);
                        callback.onCommandResult(reqId, error);
                    }
                    break;
                case 1:
                    callback.onCommandDone();
                    break;
                case 3:
                    final CommandException error = (CommandException) resultData.getSerializable("extra.COMMAND_RESULT_ERROR");
                    // A null error is not critical, so it reaches onCommandResult as null.
                    if (error != null && ErrorUtils.isCritical(error)) {
                        callback.onCommandError(reqId, error);
                    } else {
                        callback.onCommandResult(reqId, error);
                    }
                    break;
            }
        } else {
            // Results that arrive after release, or after the listener has been collected, are
            // only logged.
            Logger.log(4, "dropped ", reqId, " code ", resultCode);
        }

        Logger.log(4, "delivered ", reqId, " code ", resultCode, " (", (System.currentTimeMillis() - took), "ms)");
    }

    @Override
    public final void release() {
        if (target != null) {
            target.clear();
        }

        target = null;

        if (attached) {
            // Cancellation is keyed on this receiver instance as the owner.
            CommandService.cancelAllByOwner(DetachableCommandResultReceiver.this);
        }
    }
}
