/*
 * Adapts a Kotlin no-argument function to a Runnable so it can be posted to views or handlers.
 */
package app.player.seek;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableAction implements Runnable {
    public final Function0 action;

    public RunnableAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Throws if the function returns null instead of a value such as Unit.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
