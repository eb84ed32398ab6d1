package app.fte.offer;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.interaction.InteractionType;
import app.analytics.interaction.PurchaseButton;
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;

import t3.u.b.p;

/**
 * Sends one focus interaction event for a given offer id under the "offers" screen label.
 */
@t3.s.n.a.e(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$trackFocus$1")
public final class TrackFocusSuspendLambda
extends t3.s.n.a.i
implements p {
    public final String $offerId;
    public final SpecialOffersViewModel this$0;

    public TrackFocusSuspendLambda(SpecialOffersViewModel specialOffersViewModel, String string2, t3.s.d continuation) {
        super(2, continuation);
        this.this$0 = specialOffersViewModel;
        this.$offerId = string2;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        t3.u.c.m.e(continuation, "completion");
        // The input argument is ignored; only the view model and offer id are carried over.
        return (t3.s.d<t3.p>) (t3.s.d) new TrackFocusSuspendLambda(this.this$0, this.$offerId, continuation);
    }

    @Override
    public final Object j(Object object, Object object2) {
        t3.s.d continuation = (t3.s.d) object2;
        t3.u.c.m.e(continuation, "completion");
        TrackFocusSuspendLambda lambda = new TrackFocusSuspendLambda(this.this$0, this.$offerId, continuation);
        t3.p unit = t3.p.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure result passed in before tracking anything.
        r3.c.a.d.a.t2(object);
        ((AnalyticsTrackerImpl) this.this$0.analytics).trackInteraction(InteractionType.FOCUS, PurchaseButton.OFFER, "offers", this.$offerId);
        return t3.p.a;
    }
}
