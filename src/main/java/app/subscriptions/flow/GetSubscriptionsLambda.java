/*
 * Replaces the stored subscription history with the active subscriptions from an
 * ActiveAndUpgradeSubscriptions value, as a two-argument suspend lambda. create and invoke both
 * copy the incoming value into a new instance's value field. invoke then runs invokeSuspend on
 * that instance at once and returns Unit whatever that call returns. invokeSuspend clears the
 * history repository first, then syncs each active subscription one at a time in list order.
 */
package app.subscriptions.flow;

import subscription.model.ActiveAndUpgradeSubscriptions;
import subscription.model.Subscription;

import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase$getSubscriptions$1", f = "SubscriptionsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetSubscriptionsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Argument copied in by create or invoke; invokeSuspend casts it to
    // ActiveAndUpgradeSubscriptions, so any other type fails there with ClassCastException.
    public Object value;
    public final SubscriptionsUseCase useCase;

    public GetSubscriptionsLambda(SubscriptionsUseCase subscriptionsUseCase, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.useCase = subscriptionsUseCase;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Only the continuation is checked; a null value is accepted here but fails when
        // invokeSuspend reads the active list.
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetSubscriptionsLambda getSubscriptionsLambda = new GetSubscriptionsLambda(this.useCase, completion);
        getSubscriptionsLambda.value = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) getSubscriptionsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetSubscriptionsLambda lambda = new GetSubscriptionsLambda(this.useCase, completion);
        lambda.value = obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded; callers always receive Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ActiveAndUpgradeSubscriptions activeAndUpgradeSubscriptions = (ActiveAndUpgradeSubscriptions) this.value;
        // Clearing comes before syncing; if clearSubscriptions throws, no subscription is synced.
        this.useCase.historyRepository.clearSubscriptions();
        // An empty active list leaves the history just cleared.
        for (Subscription subscription : activeAndUpgradeSubscriptions.getActiveSubscriptions()) {
            this.useCase.historyRepository.syncSubscription(subscription);
        }
        return kotlin.Unit.INSTANCE;
    }
}
