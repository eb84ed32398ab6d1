/*
 * Copies the best offer's selector from each emitted purchase state into the view model's
 * selection, or clears it. create only builds an instance holding the state, for the coroutine
 * machinery to run later. invoke builds one and runs it at once, and since the body never
 * suspends, the update is done when invoke returns.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.subscription.purchase.model.PurchaseState;

@DebugMetadata(
        c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$getLoadListItemsLiveData$1$1",
        f = "SubscriptionDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadListItemsCoroutine extends SuspendLambda implements Function2 {

    // The emitted purchase state; a null value fails the instanceof test and clears the selection.
    public Object value;
    public final PurchaseContext owner;

    public LoadListItemsCoroutine(PurchaseContext holder, Continuation completion) {
        super(2, completion);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);

        // Example: a full state whose theBest holds selector S leaves current equal to S.
        PurchaseState state = (PurchaseState) value;
        // Only a full state carries a selector; any other state clears the selection
        owner.outer.selection.current = state instanceof PurchaseState.FullPurchaseState
                ? ((PurchaseState.FullPurchaseState) state).theBest.selector
                : null;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        Continuation p2 = (Continuation) continuation;
        // Only the continuation is checked; the state itself may be null.
        Intrinsics.checkNotNullParameter(p2, "completion");

        LoadListItemsCoroutine coroutine = new LoadListItemsCoroutine(owner, p2);
        coroutine.value = p1;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");

        LoadListItemsCoroutine coroutine = new LoadListItemsCoroutine(owner, completion);
        coroutine.value = p1;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
