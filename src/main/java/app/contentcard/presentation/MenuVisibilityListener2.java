/*
 * Wraps the fragment's changeMenuVisibilityIfRequire as a Function1 that takes the visibility flag
 * and always returns Unit.
 */
package app.contentcard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class MenuVisibilityListener2 extends AdaptedFunctionReference implements Function1 {
    public MenuVisibilityListener2(ContentCardFragment contentCardFragment) {
        // Arity 1 matches the Boolean flag; the fragment passed in receives each call.
        super(1, contentCardFragment, ContentCardFragment.class, "changeMenuVisibilityIfRequire", "changeMenuVisibilityIfRequire(Z)Lkotlin/Unit;", 8);
    }

    @Override
    public final Object invoke(Object p1) {
        ((ContentCardFragment) this.receiver).changeMenuVisibilityIfRequire((Boolean) p1);
        return Unit.INSTANCE;
    }
}
