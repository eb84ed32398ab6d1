package app.subscriptions.purchased;

import app.view.extensions.CommonExtensionsKt;
import r3.c.a.d.a;
import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;
import t3.u.c.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$getLoadListItemsLiveData$1$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsErrorHandler extends SuspendLambda implements Function3 {
    public Object error;
    public final LoadListItemsCoroutine coroutine;

    public LoadItemsErrorHandler(LoadListItemsCoroutine loadListItemsCoroutine, Continuation succ) {
        super(3, succ);
        this.coroutine = loadListItemsCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        u3.b.l2.d collector = (u3.b.l2.d) o;
        Throwable thrown = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(thrown, "error");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // A fresh instance per error keeps the error field from being shared between calls.
        LoadItemsErrorHandler loadItemsErrorHandler = new LoadItemsErrorHandler(this.coroutine, continuation);
        loadItemsErrorHandler.error = thrown;
        Unit unit = Unit.INSTANCE;
        // Mirrors invokeSuspend, whose result check is done on the Unit argument before the error
        // is read.
        a.t2(unit);
        Throwable error$iv = (Throwable) loadItemsErrorHandler.error;
        // Posted to coroutine.scope here, while the subscriptions handler posts to the
        // subscription state.
        CommonExtensionsKt.postError(loadItemsErrorHandler.coroutine.scope, error$iv, null, 2);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        a.t2(it);
        Throwable error = (Throwable) this.error;
        CommonExtensionsKt.postError(this.coroutine.scope, error, null, 2);
        return Unit.INSTANCE;
    }
}
