package unnamed;

import app.component.holder.ApiProvider;
import app.feature.api.notification.NotificationScreenProvider;
import app.di.AppScopes;

import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl;

/**
 * Builds subscription fragments through the NotificationScreenProvider bound in the root scope.
 * Kind 0 calls provider a and kind 1 calls provider d, both with true.
 */
public final class SubscriptionsMediatorProvider<A, R> implements r3.b.a.a.k.c {
    public static final SubscriptionsMediatorProvider plainInstance = new SubscriptionsMediatorProvider(0);
    public static final SubscriptionsMediatorProvider mediatorInstance = new SubscriptionsMediatorProvider(1);
    public final int kind;

    public SubscriptionsMediatorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                t3.u.c.m.e((p3.n.b.n) obj, "it");
                t3.u.c.m.e(NotificationScreenProvider.class, "clazz");
                AppScopes appScopes = AppScopes.INSTANCE;
                Object instance = AppScopes.ROOT_SCOPE.c().getInstance(NotificationScreenProvider.class);
                t3.u.c.m.d(instance, "getRootScope().getInstance(clazz)");
                // The cast assumes the root binding is a SubscriptionsMediatorImpl; any other
                // implementation throws ClassCastException.
                SubscriptionsMediatorImpl subscriptionsMediatorImpl = (SubscriptionsMediatorImpl) (NotificationScreenProvider) (ApiProvider) instance;
                return subscriptionsMediatorImpl.fragmentProvider.a(true);
            }
            case 1: {
                t3.u.c.m.e((p3.n.b.n) obj, "it");
                t3.u.c.m.e(NotificationScreenProvider.class, "clazz");
                AppScopes appScopes = AppScopes.INSTANCE;
                Object instance = AppScopes.ROOT_SCOPE.c().getInstance(NotificationScreenProvider.class);
                t3.u.c.m.d(instance, "getRootScope().getInstance(clazz)");
                SubscriptionsMediatorImpl subscriptionsMediatorImpl = (SubscriptionsMediatorImpl) (NotificationScreenProvider) (ApiProvider) instance;
                return subscriptionsMediatorImpl.fragmentProvider.d(true);
            }
            default:
                throw null;
        }
    }
}
