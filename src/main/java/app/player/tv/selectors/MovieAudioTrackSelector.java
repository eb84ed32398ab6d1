package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.FunctionReferenceImpl;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;

/**
 * Unchecked cast: anything other than a PlaybackAudioTrackModel throws ClassCastException before
 * selection.
 */
public final class MovieAudioTrackSelector extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object track) {
        PlaybackAudioTrackModel model = (PlaybackAudioTrackModel) track;
        ((MoviePlayerViewModel) receiver).selectAudioTrack(model);
        return Unit.INSTANCE;
    }

    public MovieAudioTrackSelector(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "selectAudioTrack",
                "selectAudioTrack(Ltv/fenvinor/androidtv/playercore/models/PlaybackAudioTrackModel;)V", 0);
    }
}
