/*
 * Forwards the time bar's scrubbing flag to onTimeBarScrub on the bound movie player view model's
 * playerBehaviour, as a one-argument Kotlin function reference.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieTimeBarScrubListener extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object scrubbing) {
        // Unboxing a null argument throws NullPointerException, and a non-Boolean argument throws
        // ClassCastException.
        boolean booleanValue = (Boolean) scrubbing;
        ((MoviePlayerViewModel) receiver).playerBehaviour.onTimeBarScrub(booleanValue);
        return Unit.INSTANCE;
    }

    public MovieTimeBarScrubListener(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "onTimeBarScrub", "onTimeBarScrub(Z)V", 0);
    }
}
