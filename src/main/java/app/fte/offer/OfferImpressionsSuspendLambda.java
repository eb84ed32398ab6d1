package app.fte.offer;

import java.util.List;
import java.util.Objects;

import app.image.loader.ImageLoaderKt;
import r3.f.b.z0;

import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;

import t3.u.b.p;

/**
 * Preloads each offer's background image as soon as offers arrive, so cards render without waiting
 * on the network.
 */
@t3.s.n.a.e(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$loadUserOffers$1$3")
public final class OfferImpressionsSuspendLambda
extends t3.s.n.a.i
implements p {
    public Object L$0;
    public final LoadUserOffersCoroutine this$0;

    public OfferImpressionsSuspendLambda(LoadUserOffersCoroutine loadUserOffersCoroutine, t3.s.d continuation) {
        super(2, continuation);
        this.this$0 = loadUserOffersCoroutine;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        t3.u.c.m.e(continuation, "completion");
        OfferImpressionsSuspendLambda lambda = new OfferImpressionsSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        return (t3.s.d<t3.p>) (t3.s.d) lambda;
    }

    @Override
    public final Object j(Object object, Object e) {
        t3.s.d continuation = (t3.s.d) e;
        t3.u.c.m.e(continuation, "completion");
        OfferImpressionsSuspendLambda lambda = new OfferImpressionsSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        t3.p unit = t3.p.a;
        // Runs the body synchronously; there is nothing to suspend on.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        r3.c.a.d.a.t2(object);
        Iterable offers = (List) this.L$0;
        SpecialOffersViewModel specialOffersViewModel = this.this$0.viewModel;
        SpecialOffersViewModel.Companion companion = SpecialOffersViewModel.Companion;
        Objects.requireNonNull(specialOffersViewModel);
        // An empty list preloads nothing; each offer issues its own request, with no deduplication
        // of repeated URLs.
        for (UiFteOffer uiFteOffer : (Iterable<UiFteOffer>) offers) {
            ImageLoaderKt.loadImageWithPriority(uiFteOffer.backgroundUrl, 0, 0, 0, null, new z0[0], 30);
        }
        return t3.p.a;
    }
}
