/*
 * Opens the player for the episode the episodes view model currently holds, as the body of a
 * two-argument Kotlin suspend lambda. Both invoke and create build a fresh instance that shares
 * the same outer lambda. invoke then runs that instance's invokeSuspend at once with Unit, so the
 * body never suspends and finishes before invoke returns.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.feature.api.track.PlaybackElement;
import app.player.ui.factory.PlayerNavigator;
import app.player.ui.factory.PlayerNavigatorImpl;
import app.tv.episode.EpisodeItem;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel$loadEpisodes$1$1", f = "EpisodesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEpisodesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The enclosing lambda; its this$0 is the view model whose currentEpisode and playerNavigator
    // are read.
    public final LoadEpisodesLambda outer;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, so no screen is opened after an
        // error.
        ResultKt.throwOnFailure(result);
        EpisodesViewModel viewModel = outer.this$0;
        EpisodeItem currentEpisode = viewModel.currentEpisode;
        // With no current episode nothing is opened, and Unit is still returned.
        if (currentEpisode != null) {
            PlayerNavigator playerNavigator = viewModel.playerNavigator;
            // The episode's id and type go into a subscription element whose last two arguments
            // are fixed at false and null; openPlayerScreen then goes forward to the movie player
            // screen key and replaces that screen with the new one.
            PlaybackElement.SubscriptionElement element = new PlaybackElement.SubscriptionElement(
                    currentEpisode.episodeId, currentEpisode.type, false, null);
            ((PlayerNavigatorImpl) playerNavigator).openPlayerScreen(element);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completionObject) {
        Continuation completion = (Continuation) completionObject;
        LoadEpisodesContinuation continuation = new LoadEpisodesContinuation(outer, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public LoadEpisodesContinuation(LoadEpisodesLambda outer, Continuation completion) {
        super(2, completion);
        this.outer = outer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadEpisodesContinuation(outer, completion);
    }
}
