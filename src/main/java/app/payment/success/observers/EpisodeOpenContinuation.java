/*
 * Coroutine action that opens the player for one episode. It reaches the view model through the
 * enclosing EpisodeCollector's outer continuation and calls openPlayerScreen with the episode's id
 * and ElementType.EPISODE. The episode and collector are captured at construction, and create and
 * invoke make fresh copies with the same captures and a new completion. There are no suspension
 * points, so the call runs in one pass and Unit is returned.
 */
package app.payment.success.observers;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.content.card2.ContentCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: PaymentSuccessViewModel.kt */
@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$getEpisode$1$2$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class EpisodeOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The episode whose id goes to the player; fixed for the life of the instance.
    public final ContentCard.Episode $episode;
    public final GetEpisodeContinuation.EpisodeCollector this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        EpisodeOpenContinuation continuation = new EpisodeOpenContinuation(this.$episode, dVar, this.this$0);
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(unit);
        // invoke repeats invokeSuspend's body inline instead of calling it, so the two must be
        // kept in step.
        continuation.this$0.this$0.viewModel.openPlayerScreen(continuation.$episode.id, ElementType.EPISODE);
        return unit;
    }

    public EpisodeOpenContinuation(ContentCard.Episode episode, Continuation dVar, GetEpisodeContinuation.EpisodeCollector episodeCollector) {
        // Arity 2: the unused first argument and the completion.
        super(2, dVar);
        this.$episode = episode;
        this.this$0 = episodeCollector;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new EpisodeOpenContinuation(this.$episode, dVar, this.this$0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.this$0.viewModel.openPlayerScreen(this.$episode.id, ElementType.EPISODE);
        return Unit.INSTANCE;
    }
}
