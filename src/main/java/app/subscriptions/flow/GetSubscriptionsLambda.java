package app.subscriptions.flow;

import subscription.model.ActiveAndUpgradeSubscriptions;
import subscription.model.Subscription;

import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase;

import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Suspend body that replaces the history repository with the active subscriptions of each emitted
 * ActiveAndUpgradeSubscriptions value.
 */
@e(c = "ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase$getSubscriptions$1", f = "SubscriptionsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetSubscriptionsLambda extends i implements p {
    public Object value;
    public final SubscriptionsUseCase useCase;

    public GetSubscriptionsLambda(SubscriptionsUseCase subscriptionsUseCase, t3.s.d completion) {
        super(2, completion);
        this.useCase = subscriptionsUseCase;
    }

    @Override
    public final t3.s.d<t3.p> create(Object obj, t3.s.d<?> completion) {
        m.e(completion, "completion");
        GetSubscriptionsLambda getSubscriptionsLambda = new GetSubscriptionsLambda(this.useCase, completion);
        getSubscriptionsLambda.value = obj;
        return (t3.s.d<t3.p>) (t3.s.d) getSubscriptionsLambda;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        t3.s.d completion = (t3.s.d) obj2;
        m.e(completion, "completion");
        GetSubscriptionsLambda lambda = new GetSubscriptionsLambda(this.useCase, completion);
        lambda.value = obj;
        t3.p unit = t3.p.a;
        // Runs the fresh instance to completion synchronously, so the history is rewritten before
        // the unit result is returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        ActiveAndUpgradeSubscriptions activeAndUpgradeSubscriptions = (ActiveAndUpgradeSubscriptions) this.value;
        // Clearing first means the repository ends up holding exactly the active list; an empty
        // list leaves it empty.
        this.useCase.historyRepository.clear();
        for (Subscription subscription : activeAndUpgradeSubscriptions.activeSubscriptions) {
            this.useCase.historyRepository.add(subscription);
        }
        return t3.p.a;
    }
}
