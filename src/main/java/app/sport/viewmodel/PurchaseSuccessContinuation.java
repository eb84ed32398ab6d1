package app.sport.viewmodel;

import app.catalogue.state.PlayableContent;
import app.activation.phone.LiveContentState;

import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Suspend body run after a purchase succeeds; it opens the player for the selected live content
 * when that content is playable.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.sport.tv.presentation.viewmodel.ShowcaseViewModel$handlePurchaseSuccessAction$1", f = "ShowcaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseSuccessContinuation extends i implements p {
    public final ShowcaseViewModel this$0;
    public final LiveContentState $state;

    public PurchaseSuccessContinuation(ShowcaseViewModel showcaseViewModel, LiveContentState liveContentState, t3.s.d continuation) {
        super(2, continuation);
        this.this$0 = showcaseViewModel;
        this.$state = liveContentState;
    }

    @Override
    public final t3.s.d<t3.p> create(Object obj, t3.s.d<?> continuation) {
        m.e(continuation, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new PurchaseSuccessContinuation(this.this$0, this.$state, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        t3.s.d continuation2 = (t3.s.d) continuation;
        m.e(continuation2, "completion");
        PurchaseSuccessContinuation showcaseViewModel$handlePurchaseSuccessAction$1 = new PurchaseSuccessContinuation(this.this$0, this.$state, continuation2);
        t3.p unit = t3.p.a;
        showcaseViewModel$handlePurchaseSuccessAction$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        // Casts without a check, so the state passed in must be LiveContentSelected or this throws
        // ClassCastException.
        LiveContentState.LiveContentSelected liveContentSelected = (LiveContentState.LiveContentSelected) this.$state;
        // A selected element that is not PlayableContent becomes null, and the player is then
        // silently not opened.
        PlayableContent playableContent = (PlayableContent) (!(liveContentSelected.element instanceof PlayableContent) ? null : liveContentSelected.element);
        if (playableContent != null) {
            this.this$0.openPlayer(playableContent, liveContentSelected.liveContentType);
        }
        return t3.p.a;
    }
}
