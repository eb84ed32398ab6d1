package app.navigation;

import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl;
import ru.fenvinor.sdk.domain.entity.ElementType;
import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenProvider;
import subscription.model.Subscription;

/**
 * Navigation call that builds the subscriptions screen from an id, an element type, a title and a
 * subscription.
 */
public final class SubscriptionsCall<A, R> implements r3.b.a.a.k.c {
    public final ElementType elementType;
    public final Subscription subscriptionConfig;
    public final String subscriptionId;
    public final String subscriptionTitle;

    /**
     * The two String parameters are easy to swap: the first is the id and the second is the title.
     */
    public SubscriptionsCall(String str, ElementType elementType2, String str2, Subscription subscription) {
        this.subscriptionId = str;
        this.elementType = elementType2;
        this.subscriptionTitle = str2;
        this.subscriptionConfig = subscription;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        SubscriptionsMediatorImpl mediator = (SubscriptionsMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, NotificationScreenProvider.class, "getRootScope().getInstance(clazz)");
        // The argument order must match createSubscriptionsScreen: id, element type, title, then
        // subscription.
        return mediator.fragmentProvider.createSubscriptionsScreen(this.subscriptionId, this.elementType, this.subscriptionTitle, this.subscriptionConfig);
    }
}
