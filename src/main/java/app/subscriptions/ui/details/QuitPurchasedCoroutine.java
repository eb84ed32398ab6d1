/*
 * Leaves the purchase flow after a completed purchase by forwarding the navigator to a screen key
 * chosen from the view model's openedFromSubscriptions flag. It runs to the end in one step
 * without suspending. PaymentActionCoroutine launches it on the main dispatcher after sending the
 * purchase result.
 */
package app.subscriptions.ui.details;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.subscriptions.ui.factory.SubscriptionRouter;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$onQuitPurchased$1", f = "SubscriptionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SubscriptionDetailsViewModel.kt */
public final class QuitPurchasedCoroutine extends SuspendLambda implements Function2 {
    // The view model whose flag and router decide the destination; the same object the launching
    // coroutine holds.
    public final SubscriptionDetailsViewModel this$0;

    public QuitPurchasedCoroutine(SubscriptionDetailsViewModel subscriptionDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subscriptionDetailsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // create ignores its first argument and returns a new instance for the same view model,
        // bound to the given completion.
        return (Continuation<Unit>) (Continuation) new QuitPurchasedCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        QuitPurchasedCoroutine coroutine = new QuitPurchasedCoroutine(this.this$0, completion);
        Unit unit = Unit.INSTANCE;
        // The navigation runs synchronously here, and Unit is returned rather than a suspension
        // marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before any navigation.
        kotlin.ResultKt.throwOnFailure(obj);
        SubscriptionDetailsViewModel subscriptionDetailsViewModel = this.this$0;
        // When the flag is true, the navigator forwards to the subscriptions screen key; otherwise
        // it forwards to the purchased subscription container key.
        if (subscriptionDetailsViewModel.openedFromSubscriptions) {
            ((SubscriptionRouter) subscriptionDetailsViewModel.router).getNavigator().forwardByKey("SUBSCRIPTIONS_SCREEN_NAME");
        } else {
            ((SubscriptionRouter) subscriptionDetailsViewModel.router).getNavigator().forwardByKey("PURCHASED_SUBSCRIPTION_CONTAINER_NAME");
        }
        return Unit.INSTANCE;
    }
}
