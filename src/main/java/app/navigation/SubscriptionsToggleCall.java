package app.navigation;

import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl;
import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenProvider;
import subscription.model.Subscription;

/**
 * Navigation call that builds a toggle screen for one subscription with a fixed enabled flag.
 */
public final class SubscriptionsToggleCall<A, R> implements r3.b.a.a.k.c {
    public final boolean enabled;
    public final Subscription subscriptionSettings;

    public SubscriptionsToggleCall(Subscription subscription, boolean z) {
        this.subscriptionSettings = subscription;
        this.enabled = z;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The lookup key is the notification provider class, and the result is cast to the
        // subscriptions mediator.
        SubscriptionsMediatorImpl mediator = (SubscriptionsMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, NotificationScreenProvider.class, "getRootScope().getInstance(clazz)");
        // The flag is captured once at construction, so later state changes do not affect this
        // call.
        return mediator.fragmentProvider.createToggleScreen(this.subscriptionSettings, this.enabled);
    }
}
