package app.payment.success.observers;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.content.card2.ContentCard;

import t3.Unit;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.Intrinsics;

/* compiled from: PaymentSuccessViewModel.kt */
@e(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$getEpisode$1$2$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class EpisodeOpenContinuation extends i implements p {
    public final ContentCard.Episode $episode;
    public final GetEpisodeContinuation.EpisodeCollector this$0;

    @Override // t3.u.b.p
    public final Object j(Object obj, Object obj2) {
        d dVar = (d) obj2;
        Intrinsics.e(dVar, "completion");
        // A new continuation per call keeps the episode and completion bound to this one launch.
        EpisodeOpenContinuation continuation = new EpisodeOpenContinuation(this.$episode, dVar, this.this$0);
        Unit unit = Unit.a;
        r3.c.a.d.a.t2(unit);
        // Opens the player for the episode's id, always typed as EPISODE, whatever kind of card it
        // came from.
        continuation.this$0.this$0.viewModel.openPlayerScreen(continuation.$episode.id, ElementType.EPISODE);
        return unit;
    }

    public EpisodeOpenContinuation(ContentCard.Episode episode, d dVar, GetEpisodeContinuation.EpisodeCollector episodeCollector) {
        super(2, dVar);
        this.$episode = episode;
        this.this$0 = episodeCollector;
    }

    @Override
    public final d<Unit> create(Object obj, d<?> dVar) {
        Intrinsics.e(dVar, "completion");
        return (d<Unit>) (d) new EpisodeOpenContinuation(this.$episode, dVar, this.this$0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the previous step delivered a failure instead of a value, so the player is
        // not opened after an error.
        r3.c.a.d.a.t2(obj);
        this.this$0.this$0.viewModel.openPlayerScreen(this.$episode.id, ElementType.EPISODE);
        return Unit.a;
    }
}
