/*
 * Zero-argument Kotlin function reference bound to a movie player view model. Each invoke calls
 * onVideoSelectorClick on that model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieVideoSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MoviePlayerViewModel) receiver).playerBehaviour.onVideoSelectorClick();
        return Unit.INSTANCE;
    }

    public MovieVideoSelectorClick(MoviePlayerViewModel viewModel) {
        // The name and signature strings describe the reference; invoke does not read them.
        super(0, viewModel, MoviePlayerViewModel.class, "onVideoSelectorClick", "onVideoSelectorClick()V", 0);
    }
}
