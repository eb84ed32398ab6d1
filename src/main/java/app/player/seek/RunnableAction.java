package app.player.seek;

import t3.u.b.Function0;
import t3.u.c.Intrinsics;

/**
 * Adapts a Function0 to Runnable so it can be posted to a view or handler.
 */
public final class RunnableAction implements Runnable {
    public final Function0 action;

    public RunnableAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action's result must not be null.
        Intrinsics.d(this.action.invoke(), "invoke(...)");
    }
}
