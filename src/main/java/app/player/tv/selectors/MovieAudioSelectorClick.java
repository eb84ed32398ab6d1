/*
 * Zero-argument Kotlin function reference bound to a movie player view model. Each invoke calls
 * onAudioSelectorClick on that model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieAudioSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MoviePlayerViewModel) receiver).playerBehaviour.onAudioSelectorClick();
        return Unit.INSTANCE;
    }

    /**
     * The name and signature strings describe the reference; invoke does not read them.
     */
    public MovieAudioSelectorClick(MoviePlayerViewModel viewModel) {
        super(0, viewModel, MoviePlayerViewModel.class, "onAudioSelectorClick", "onAudioSelectorClick()V", 0);
    }
}
