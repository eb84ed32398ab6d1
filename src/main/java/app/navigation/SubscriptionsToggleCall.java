/*
 * Carries a Subscription and a boolean and, on create, builds the notification item fragment from
 * them through the NotificationScreenProvider. The provider is fetched from the root DI scope on
 * each create call.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenProvider;
import subscription.model.Subscription;

public final class SubscriptionsToggleCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final boolean enabled;
    public final Subscription subscriptionSettings;

    /**
     * The constructor takes the Subscription before the flag, and create passes them in that same
     * order.
     */
    public SubscriptionsToggleCall(Subscription subscription, boolean z) {
        this.subscriptionSettings = subscription;
        this.enabled = z;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        NotificationScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
        return mediator.getApi().createNotificationItemFragment(this.subscriptionSettings, this.enabled);
    }
}
