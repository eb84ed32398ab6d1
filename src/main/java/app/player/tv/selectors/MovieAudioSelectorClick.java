package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import t3.Unit;
import t3.u.b.Function0;
import t3.u.c.FunctionReferenceImpl;

/**
 * Zero-arg reference forwarding the audio selector click to the movie player delegate.
 */
public final class MovieAudioSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MoviePlayerViewModel) receiver).playerDelegate.onAudioSelectorClick();
        return Unit.INSTANCE;
    }

    public MovieAudioSelectorClick(MoviePlayerViewModel viewModel) {
        super(0, viewModel, MoviePlayerViewModel.class, "onAudioSelectorClick", "onAudioSelectorClick()V", 0);
    }
}
