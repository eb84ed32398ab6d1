package app.fte.loginvariants;

import java.util.List;

import t3.Unit;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.Intrinsics;

@e(c = "ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel$loadUserOffers$1$1", f = "LoginVariantsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginVariantsViewModel.kt */
public final class UserOffersContinuation extends i implements p {
    public Object offers;
    public final LoadUserOffersContinuation this$0;

    public UserOffersContinuation(LoadUserOffersContinuation loadUserOffersContinuation, d dVar) {
        super(2, dVar);
        this.this$0 = loadUserOffersContinuation;
    }

    @Override
    public final d<Unit> create(Object obj, d<?> dVar) {
        Intrinsics.e(dVar, "completion");
        UserOffersContinuation continuation = new UserOffersContinuation(this.this$0, dVar);
        // Each emitted offer list is carried by its own continuation.
        continuation.offers = obj;
        return (d<Unit>) (d) continuation;
    }

    @Override // t3.u.b.p
    public final Object j(Object obj, Object obj2) {
        d dVar = (d) obj2;
        Intrinsics.e(dVar, "completion");
        UserOffersContinuation continuation = new UserOffersContinuation(this.this$0, dVar);
        continuation.offers = obj;
        Unit unit = Unit.a;
        r3.c.a.d.a.t2(unit);
        List list = (List) continuation.offers;
        // The latest emission replaces userOffers entirely; earlier lists are not merged.
        continuation.this$0.viewModel.userOffers = list;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        List list = (List) this.offers;
        // An empty list still overwrites any previous offers.
        this.this$0.viewModel.userOffers = list;
        return Unit.a;
    }
}
