/*
 * Forwards a key code to onDispatchMediaKeys on the bound sport player view model's
 * playerBehaviour, as a one-argument Kotlin function reference.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SportMediaKeysDispatcher extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object keyCode) {
        // Any boxed Number is accepted and narrowed with intValue, so an Integer 85 arrives as 85,
        // while a Long outside the int range loses its high bits.
        int intValue = ((Number) keyCode).intValue();
        ((SportPlayerViewModel) receiver).playerBehaviour.onDispatchMediaKeys(intValue);
        return Unit.INSTANCE;
    }

    public SportMediaKeysDispatcher(SportPlayerViewModel viewModel) {
        super(1, viewModel, SportPlayerViewModel.class, "onDispatchMediaKeys", "onDispatchMediaKeys(I)V", 0);
    }
}
