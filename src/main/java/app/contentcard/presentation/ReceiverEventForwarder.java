/*
 * Passes each click action from the about panel to the fragment's handleAboutClick, together with
 * the fragment itself.
 */
package app.contentcard.presentation;

import app.about.panel.AboutState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiverEventForwarder extends Lambda implements Function1 {
    public final ContentCardFragment $this_apply;

    public ReceiverEventForwarder(ContentCardFragment contentCardOwner) {
        super(1);
        this.$this_apply = contentCardOwner;
    }

    @Override
    public final Object invoke(Object it) {
        // A null action throws here; any other type fails at the cast to AboutState.ClickAction.
        Intrinsics.checkNotNullParameter(it, "it");
        ContentCardFragment.handleAboutClick(this.$this_apply, (AboutState.ClickAction) it);
        return Unit.INSTANCE;
    }
}
