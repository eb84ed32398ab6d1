package app.subscriptions.purchased;

import app.view.extensions.CommonExtensionsKt;
import r3.c.a.d.a;
import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;
import t3.u.c.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$loadUserSubscriptions$1$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserSubscriptionsErrorHandler extends SuspendLambda implements Function3 {
    public Object error;
    public final LoadUserSubscriptionsCoroutine coroutine;

    public UserSubscriptionsErrorHandler(LoadUserSubscriptionsCoroutine loadUserSubscriptionsCoroutine, Continuation succ) {
        super(3, succ);
        this.coroutine = loadUserSubscriptionsCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        u3.b.l2.d collector = (u3.b.l2.d) o;
        Throwable thrown = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(thrown, "error");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Each error gets its own instance so the stored error is not overwritten by another call.
        UserSubscriptionsErrorHandler subscriptionsErrorHandler = new UserSubscriptionsErrorHandler(this.coroutine, continuation);
        subscriptionsErrorHandler.error = thrown;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once; it never suspends.
        subscriptionsErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        a.t2(it);
        Throwable error = (Throwable) this.error;
        // Logged before posting, so the error is recorded even if nobody observes the state.
        y3.a.b.d.b(error);
        CommonExtensionsKt.postError(this.coroutine.viewModel.getSubscriptionState(), error, null, 2);
        return Unit.INSTANCE;
    }
}
