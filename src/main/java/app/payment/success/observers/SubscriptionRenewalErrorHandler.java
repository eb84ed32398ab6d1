package app.payment.success.observers;

import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel;

import t3.Unit;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.Intrinsics;

import app.view.extensions.k;

/* compiled from: PaymentSuccessViewModel.kt */
@e(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$loadSubscriptionRenewal$1$1$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionRenewalErrorHandler extends i implements q {
    public Object error;
    public final LoadSubscriptionRenewalContinuation outer;

    @Override // t3.u.b.q
    public final Object i(Object o, Object o1, Object o2) {
        u3.b.l2.d collector = (u3.b.l2.d) o;
        Throwable th = (Throwable) o1;
        d dVar2 = (d) o2;
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(th, "throwable");
        Intrinsics.e(dVar2, "continuation");
        SubscriptionRenewalErrorHandler handler = new SubscriptionRenewalErrorHandler(this.outer, dVar2);
        handler.error = th;
        Unit unit = Unit.a;
        // Unlike GetEpisodeErrorHandler, this delegates to invokeSuspend, so both entry points
        // share one error path.
        handler.invokeSuspend(unit);
        return unit;
    }

    public SubscriptionRenewalErrorHandler(LoadSubscriptionRenewalContinuation loadSubscriptionRenewalContinuation, d dVar) {
        super(3, dVar);
        this.outer = loadSubscriptionRenewalContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.error;
        PaymentSuccessViewModel viewModel = this.outer.viewModel;
        // The throwable is logged before being posted to errorState, so logging happens even if
        // nothing observes that state.
        y3.a.b.d.b(th);
        // errorState receives the raw throwable; consumers are responsible for turning it into a
        // message.
        k.j(viewModel.errorState, th);
        return Unit.a;
    }
}
