/*
 * A one-argument callable that passes a Boolean to the fragment's changeMenuVisibilityIfRequire
 * and returns Unit, whatever that method yields.
 */
package app.contentcard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class MenuVisibilityListener extends AdaptedFunctionReference implements Function1 {
    public MenuVisibilityListener(ContentCardFragment contentCardFragment) {
        // The fragment is held as the receiver that every invoke calls.
        super(1, contentCardFragment, ContentCardFragment.class, "changeMenuVisibilityIfRequire", "changeMenuVisibilityIfRequire(Z)Lkotlin/Unit;", 8);
    }

    @Override
    public final Object invoke(Object p1) {
        ((ContentCardFragment) this.receiver).changeMenuVisibilityIfRequire((Boolean) p1);
        return Unit.INSTANCE;
    }
}
