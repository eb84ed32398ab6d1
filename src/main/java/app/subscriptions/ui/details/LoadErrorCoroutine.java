/*
 * Handles a failed list load: it receives the flow's throwable, puts the view model's state back
 * to Idle and posts the error to its state flow. invoke builds a fresh instance for each failure,
 * keeps the throwable in value, then runs invokeSuspend at once. The body never suspends, so it
 * finishes within the call.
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
        c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$getLoadListItemsLiveData$1$3",
        f = "SubscriptionDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadErrorCoroutine extends SuspendLambda implements Function3 {

    // The throwable for this run, set by invoke before invokeSuspend reads it.
    public Object value;
    public final PurchaseContext owner;

    public LoadErrorCoroutine(PurchaseContext holder, Continuation completion) {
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

        LoadErrorCoroutine coroutine;
        coroutine = new LoadErrorCoroutine(owner, completion);
        coroutine.value = error;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if the resume value is a failure result; invoke always passes Unit, so this
        // check passes.
        ResultKt.throwOnFailure(p1);

        Throwable throwable = (Throwable) this.value;
        // Idle is set before the error is posted, so anything reacting to the error already reads
        // Idle.
        owner.outer.viewState = SubscriptionDetailsViewModel.ViewState.Idle.INSTANCE;
        CommonExtensionsKt.setError(owner.outer.stateFlow, throwable, null, 2);
        return Unit.INSTANCE;
    }
}
