package app.subscriptions.ui.factory;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenFactory;
import app.subscriptions.purchased.AtomicFlag;
import app.subscriptions.purchased.PurchasedSubscriptionsFragment;
import app.subscriptions.tv.main.TvMainFragment;
import app.subscriptions.ui.details.SubscriptionDetailsFragment;
import subscription.model.Subscription;

/**
 * Builds the subscription screens requested through the notification feature, passing arguments
 * through each fragment's delegated properties.
 */
public final class SubscriptionFragmentFactory implements NotificationScreenFactory {
    @Override
    public Fragment createNotificationFragment(boolean isTv) {
        // Touches the companion first, so the fragment's static setup runs before the instance is
        // created.
        Objects.requireNonNull(PurchasedSubscriptionsFragment.Companion);
        PurchasedSubscriptionsFragment fragment = new PurchasedSubscriptionsFragment();
        // Index 0 of delegatedProperties is the isTv property; the index must match the fragment's
        // declaration order or the wrong argument is written.
        fragment.isTvDelegate.setValue(fragment, PurchasedSubscriptionsFragment.delegatedProperties[0], isTv);
        return fragment;
    }

    @Override
    public Fragment createNotificationDetailsFragment(String elementId, ElementType elementType, String elementAlias, Subscription subscription) {
        // Parameters are checked twice, once here and once for the companion factory, so a null
        // fails before any fragment is built.
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(elementAlias, "elementAlias");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        Objects.requireNonNull(SubscriptionDetailsFragment.Companion);
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(elementAlias, "elementAlias");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        SubscriptionDetailsFragment fragment = new SubscriptionDetailsFragment();
        ReadWriteProperty isTvDelegate = fragment.isTvDelegate;
        KProperty[] properties = SubscriptionDetailsFragment.delegatedProperties;
        // The details screen opened from a notification is always non-TV, whatever the caller's
        // mode; index 4 is isTv.
        isTvDelegate.setValue(fragment, properties[4], Boolean.FALSE);
        // Indices 0 to 3 map to elementId, elementType, elementAlias and subscription, in that
        // order.
        fragment.elementIdDelegate.setValue(fragment, properties[0], elementId);
        fragment.elementTypeDelegate.setValue(fragment, properties[1], elementType);
        fragment.elementAliasDelegate.setValue(fragment, properties[2], elementAlias);
        fragment.subscriptionDelegate.setValue(fragment, properties[3], subscription);
        return fragment;
    }

    @Override
    public Fragment createNotificationItemFragment(Subscription subscription, boolean isTv) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        Objects.requireNonNull(SubscriptionDetailsFragment.Companion);
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        SubscriptionDetailsFragment fragment = new SubscriptionDetailsFragment();
        ReadWriteProperty isTvDelegate = fragment.isTvDelegate;
        KProperty[] properties = SubscriptionDetailsFragment.delegatedProperties;
        // Unlike the details variant, this path keeps the caller's isTv and sets only the
        // subscription, leaving the element arguments unset.
        isTvDelegate.setValue(fragment, properties[4], isTv);
        fragment.subscriptionDelegate.setValue(fragment, properties[3], subscription);
        return fragment;
    }

    @Override
    public Fragment createNotificationSettingsFragment(boolean isTv) {
        // The settings entry opens the TV main screen for both modes; only the isTv flag differs.
        Objects.requireNonNull(TvMainFragment.Companion);
        TvMainFragment fragment = new TvMainFragment();
        fragment.isTvDelegate.setValue(fragment, TvMainFragment.delegatedProperties[0], isTv);
        return fragment;
    }

    @Override
    public void clearNotifications() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // The flag is a shared instance from the subscriptions scope, so setting it marks every
        // notification read for all holders of that scope.
        AtomicFlag readAllNotificationsFlag = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope().getInstance(AtomicFlag.class, null);
        readAllNotificationsFlag.set(true);
    }
}
