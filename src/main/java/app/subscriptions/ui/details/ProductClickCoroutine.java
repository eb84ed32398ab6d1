/*
 * Posts a state update to the view model's state flow on a product click. It shares its owner with
 * ProductClickErrorCoroutine, which posts errors to the same flow. It keeps no per-call value, so
 * create and invoke only pair a new instance with the continuation. invoke runs it at once, and
 * the body never suspends.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(
        c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$onProductClicked$1$1",
        f = "SubscriptionDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProductClickCoroutine extends SuspendLambda implements Function2 {
    public final ProductClickOwner owner;

    public ProductClickCoroutine(ProductClickOwner holder, Continuation completion) {
        super(2, completion);
        this.owner = holder;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        Continuation p2 = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(p2, "completion");

        ProductClickCoroutine coroutine = new ProductClickCoroutine(owner, p2);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ProductClickCoroutine(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);

        // Goes through the same stateFlow the error path writes to, so the success and error paths
        // report through one channel.
        CommonExtensionsKt.setState(owner.outer.stateFlow, null, 1);
        return Unit.INSTANCE;
    }
}
