package app.payment.success.observers;

import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel;

import t3.Unit;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.Intrinsics;

/* compiled from: PaymentSuccessViewModel.kt */
@e(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$getEpisode$1$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetEpisodeErrorHandler extends i implements q {
    public Object error;
    public final GetEpisodeContinuation outer;

    @Override // t3.u.b.q
    public final Object i(Object o, Object o1, Object o2) {
        u3.b.l2.d collector = (u3.b.l2.d) o;
        Throwable th = (Throwable) o1;
        d dVar2 = (d) o2;
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(th, "throwable");
        Intrinsics.e(dVar2, "continuation");
        // A fresh handler is built per failure so each error is held in its own instance rather
        // than shared state.
        GetEpisodeErrorHandler handler = new GetEpisodeErrorHandler(this.outer, dVar2);
        handler.error = th;
        Unit unit = Unit.a;
        r3.c.a.d.a.t2(unit);
        // This repeats invokeSuspend inline: the stored throwable is handed to the view model's
        // error handling and the flow ends with Unit.
        Throwable error = (Throwable) handler.error;
        PaymentSuccessViewModel.onError(handler.outer.viewModel, error);
        return unit;
    }

    public GetEpisodeErrorHandler(GetEpisodeContinuation getEpisodeContinuation, d dVar) {
        super(3, dVar);
        this.outer = getEpisodeContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.error;
        // Only the throwable is used; the collector passed to i is not emitted to.
        PaymentSuccessViewModel.onError(this.outer.viewModel, th);
        return Unit.a;
    }
}
