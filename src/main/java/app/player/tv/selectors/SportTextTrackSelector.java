/*
 * One-argument Kotlin function reference bound to a sport player view model. invoke casts its
 * argument to a text track model, passes it to selectTextTrack and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

public final class SportTextTrackSelector extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object track) {
        // An argument of any other type throws ClassCastException before the view model is called;
        // null passes the cast unchanged.
        PlaybackTextTrackModel model = (PlaybackTextTrackModel) track;
        ((SportPlayerViewModel) receiver).selectTextTrack(model);
        return Unit.INSTANCE;
    }

    public SportTextTrackSelector(SportPlayerViewModel viewModel) {
        super(1, viewModel, SportPlayerViewModel.class, "selectTextTrack",
                "selectTextTrack(Ltv/fenvinor/androidtv/playercore/models/PlaybackTextTrackModel;)V", 0);
    }
}
