/*
 * Zero-argument Kotlin function reference bound to a movie player view model. Each invoke calls
 * onTextSelectorClick on that model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieTextSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MoviePlayerViewModel) receiver).playerBehaviour.onTextSelectorClick();
        return Unit.INSTANCE;
    }

    public MovieTextSelectorClick(MoviePlayerViewModel viewModel) {
        // The name and signature strings describe the reference; invoke does not read them.
        super(0, viewModel, MoviePlayerViewModel.class, "onTextSelectorClick", "onTextSelectorClick()V", 0);
    }
}
