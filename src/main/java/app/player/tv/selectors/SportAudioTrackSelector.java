/*
 * One-argument Kotlin function reference bound to a sport player view model. invoke casts its
 * argument to an audio track model, passes it to selectAudioTrack and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;

public final class SportAudioTrackSelector extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object track) {
        // An argument of any other type throws ClassCastException before the view model is called;
        // null passes the cast unchanged.
        PlaybackAudioTrackModel model = (PlaybackAudioTrackModel) track;
        ((SportPlayerViewModel) receiver).selectAudioTrack(model);
        return Unit.INSTANCE;
    }

    public SportAudioTrackSelector(SportPlayerViewModel viewModel) {
        super(1, viewModel, SportPlayerViewModel.class, "selectAudioTrack",
                "selectAudioTrack(Ltv/fenvinor/androidtv/playercore/models/PlaybackAudioTrackModel;)V", 0);
    }
}
