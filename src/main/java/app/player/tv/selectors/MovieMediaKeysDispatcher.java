/*
 * Forwards a key code to the bound movie player view model's onDispatchMediaKeys, as a
 * one-argument Kotlin function reference that returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieMediaKeysDispatcher extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object keyCode) {
        // Any boxed Number is accepted and narrowed with intValue, so an Integer 85 arrives as 85,
        // while a Long outside the int range loses its high bits.
        int intValue = ((Number) keyCode).intValue();
        ((MoviePlayerViewModel) receiver).onDispatchMediaKeys(intValue);
        return Unit.INSTANCE;
    }

    public MovieMediaKeysDispatcher(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "onDispatchMediaKeys", "onDispatchMediaKeys(I)V", 0);
    }
}
