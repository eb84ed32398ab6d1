/*
 * Handles a failed product click: it takes the throwable, stores a ProductClicked view state
 * carrying the clicked product, then posts the error to the view model's state flow. invoke makes
 * a fresh instance for each failure, keeps the throwable in value and runs the body at once;
 * nothing in it suspends.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel;

import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(
        c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$onProductClicked$1$2",
        f = "SubscriptionDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProductClickErrorCoroutine extends SuspendLambda implements Function3 {

    // The throwable for this run; invoke sets it before calling invokeSuspend.
    public Object value;
    public final ProductClickOwner owner;

    public ProductClickErrorCoroutine(ProductClickOwner holder, Continuation completion) {
        super(3, completion);
        this.owner = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable error = (Throwable) p2;
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(completion, "continuation");

        ProductClickErrorCoroutine coroutine;
        coroutine = new ProductClickErrorCoroutine(owner, completion);
        coroutine.value = error;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows only for a failure result, which invoke never passes.
        ResultKt.throwOnFailure(p1);

        Throwable value = (Throwable) this.value;
        ProductClickOwner holder = owner;
        // The product comes from the owner shared with ProductClickCoroutine, so the state records
        // which click failed. Setting it before the error means readers of the error see this
        // state.
        holder.outer.viewState = new SubscriptionDetailsViewModel.ViewState.ProductClicked(holder.product);
        CommonExtensionsKt.setError(owner.outer.stateFlow, value, null, 2);
        return Unit.INSTANCE;
    }
}
