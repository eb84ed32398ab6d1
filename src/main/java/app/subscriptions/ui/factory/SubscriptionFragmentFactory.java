/*
 * Maps each request from the notification feature to a subscription screen fragment. Clearing is
 * handled by raising a flag from the internal subscriptions scope rather than by touching any
 * screen.
 */
package app.subscriptions.ui.factory;

import androidx.fragment.app.Fragment;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenFactory;
import app.subscriptions.purchased.AtomicFlag;
import app.subscriptions.purchased.PurchasedSubscriptionsFragment;
import app.subscriptions.tv.main.SubscriptionsFragment;
import app.subscriptions.ui.details.SubscriptionDetailsFragment;
import subscription.model.Subscription;

/**
 * Builds the subscription screens requested through the notification feature, passing arguments
 * through each fragment's newInstance.
 */
public final class SubscriptionFragmentFactory implements NotificationScreenFactory {
    @Override
    public Fragment createNotificationFragment(boolean isTv) {
        return PurchasedSubscriptionsFragment.Companion.newInstance(isTv);
    }

    @Override
    public Fragment createNotificationDetailsFragment(String elementId, ElementType elementType, String elementAlias, Subscription subscription) {
        // The details entry is never an inner screen.
        return SubscriptionDetailsFragment.Companion.newInstance(false, elementId, elementType, elementAlias, subscription);
    }

    @Override
    public Fragment createNotificationItemFragment(Subscription subscription, boolean isTv) {
        return SubscriptionDetailsFragment.Companion.newInstance(subscription, isTv);
    }

    @Override
    public Fragment createNotificationSettingsFragment(boolean isTv) {
        return SubscriptionsFragment.Companion.newInstance(isTv);
    }

    @Override
    public void clearNotifications() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // The flag is looked up on each call rather than cached.
        AtomicFlag readAllNotificationsFlag = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope().getInstance(AtomicFlag.class, null);
        // Clearing only sets the flag to true; whatever reads the flag does the clearing, and
        // repeated calls leave it true.
        readAllNotificationsFlag.set(true);
    }
}
