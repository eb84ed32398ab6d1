/*
 * One-argument Kotlin function reference bound to a movie player view model. invoke casts its
 * argument to an audio track model, passes it to the model's selectAudioTrack and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;

public final class MovieAudioTrackSelector extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object track) {
        // An argument of any other type throws ClassCastException before the view model is called;
        // null passes the cast unchanged.
        PlaybackAudioTrackModel model = (PlaybackAudioTrackModel) track;
        ((MoviePlayerViewModel) receiver).selectAudioTrack(model);
        return Unit.INSTANCE;
    }

    public MovieAudioTrackSelector(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "selectAudioTrack",
                "selectAudioTrack(Ltv/fenvinor/androidtv/playercore/models/PlaybackAudioTrackModel;)V", 0);
    }
}
