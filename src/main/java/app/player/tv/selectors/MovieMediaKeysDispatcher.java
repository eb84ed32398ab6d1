package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.FunctionReferenceImpl;

/**
 * Unlike the sport variant, this calls the view model itself, not its player delegate.
 */
public final class MovieMediaKeysDispatcher extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object keyCode) {
        int intValue = ((Number) keyCode).intValue();
        ((MoviePlayerViewModel) receiver).onDispatchMediaKeys(intValue);
        return Unit.INSTANCE;
    }

    public MovieMediaKeysDispatcher(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "onDispatchMediaKeys", "onDispatchMediaKeys(I)V", 0);
    }
}
