package x0.a.q.q.a.card;

import app.catalogue.state.PlayableContent;
import app.activation.phone.LiveContentState;

import t3.u.b.p;

/**
 * Suspend body that plays the card after purchase, reaching the view model through the listener's
 * outer references.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.draneTro.tv.presentation.CardViewModel$init$1$1$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class CardPurchaseContinuation extends t3.s.n.a.i implements p {
    public final PlayableContent $card;
    public final LiveContentState $contentState;
    public final CardViewModelListener this$0;

    public CardPurchaseContinuation(PlayableContent playableContent, t3.s.d continuation, LiveContentState liveContentState, CardViewModelListener cardViewModelListener) {
        super(2, continuation);
        this.$card = playableContent;
        this.$contentState = liveContentState;
        this.this$0 = cardViewModelListener;
    }

    @Override
    public final t3.s.d<t3.p> create(Object obj, t3.s.d<?> continuation) {
        t3.u.c.m.e(continuation, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new CardPurchaseContinuation(this.$card, continuation, this.$contentState, this.this$0);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        t3.s.d continuation2 = (t3.s.d) continuation;
        t3.u.c.m.e(continuation2, "completion");
        CardPurchaseContinuation cardViewModel$init$1$1$1$1 = new CardPurchaseContinuation(this.$card, continuation2, this.$contentState, this.this$0);
        t3.p unit = t3.p.a;
        cardViewModel$init$1$1$1$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        // The state must be LiveContentSelected or the cast throws; the final false is passed
        // through as playContent's third argument.
        this.this$0.this$1.this$0.playContent(this.$card, ((LiveContentState.LiveContentSelected) this.$contentState).liveContentType, false);
        return t3.p.a;
    }
}
