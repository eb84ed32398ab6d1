package app.fte.offer;

import java.util.List;

import t3.u.b.p;

/**
 * Stores the received offer list on the view model so focus tracking can look offers up by
 * position.
 */
@t3.s.n.a.e(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$loadUserOffers$1$1")
public final class LoadUserOffersSuspendLambda
extends t3.s.n.a.i
implements p {
    public Object L$0;
    public final LoadUserOffersCoroutine this$0;

    public LoadUserOffersSuspendLambda(LoadUserOffersCoroutine loadUserOffersCoroutine, t3.s.d continuation) {
        super(2, continuation);
        this.this$0 = loadUserOffersCoroutine;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        t3.u.c.m.e(continuation, "completion");
        LoadUserOffersSuspendLambda lambda = new LoadUserOffersSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        return (t3.s.d<t3.p>) (t3.s.d) lambda;
    }

    // Builds a fresh instance per call and runs the body inline, since the body has no suspension
    // points.
    @Override
    public final Object j(Object object, Object e) {
        t3.s.d continuation = (t3.s.d) e;
        t3.u.c.m.e(continuation, "completion");
        LoadUserOffersSuspendLambda lambda = new LoadUserOffersSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        t3.p unit = t3.p.a;
        r3.c.a.d.a.t2(unit);
        List offers = (List) lambda.L$0;
        // Replaces the whole list; positions from focus events then index into this latest list.
        lambda.this$0.viewModel.offersList = offers;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        r3.c.a.d.a.t2(object);
        List offers = (List) this.L$0;
        this.this$0.viewModel.offersList = offers;
        return t3.p.a;
    }
}
