/*
 * Flow error handler for the user-subscriptions load. It logs the thrown error with Timber and
 * posts it to the view model's subscription state, passing along the data that state already holds
 * through LoadItemsErrorHandler.currentData. invoke creates a new handler bound to the given
 * continuation, stores the error on it and calls invokeSuspend directly, so logging and posting
 * both happen within that one call.
 */
package app.subscriptions.purchased;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$loadUserSubscriptions$1$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserSubscriptionsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Written by invoke before invokeSuspend runs; the body reads it back as a Throwable.
    public Object error;
    public final LoadUserSubscriptionsCoroutine coroutine;

    public UserSubscriptionsErrorHandler(LoadUserSubscriptionsCoroutine loadUserSubscriptionsCoroutine, Continuation succ) {
        super(3, succ);
        this.coroutine = loadUserSubscriptionsCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) o;
        Throwable thrown = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(thrown, "error");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        UserSubscriptionsErrorHandler subscriptionsErrorHandler = new UserSubscriptionsErrorHandler(this.coroutine, continuation);
        subscriptionsErrorHandler.error = thrown;
        Unit unit = Unit.INSTANCE;
        subscriptionsErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        Throwable error = (Throwable) this.error;
        timber.log.Timber.e(error);
        // Logging comes first, so the error is recorded even before the state changes. If the
        // state holds no value yet, the error is posted with null data.
        CommonExtensionsKt.postError(this.coroutine.viewModel.getSubscriptionState(), error, LoadItemsErrorHandler.currentData(this.coroutine.viewModel.getSubscriptionState()));
        return Unit.INSTANCE;
    }
}
