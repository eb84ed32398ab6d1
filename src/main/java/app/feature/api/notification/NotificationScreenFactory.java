/*
 * Builds notification screens: the list, details from a subscription id, ElementType, text and
 * Subscription, a single item, and settings. The list, item and settings builders each take a
 * boolean analytic flag, and clearNotifications returns nothing.
 */
package app.feature.api.notification;

import androidx.fragment.app.Fragment;

import ru.fenvinor.sdk.domain.entity.ElementType;

import subscription.model.Subscription;

public interface NotificationScreenFactory {
    Fragment createNotificationFragment(boolean aIsNeedSendAnalytic);

    Fragment createNotificationDetailsFragment(String aSubscriptionId, ElementType aElementType, String aNotificationText,
                                               Subscription aSubscription);

    Fragment createNotificationItemFragment(Subscription aSubscriptionItem, boolean sendAnalytic);

    Fragment createNotificationSettingsFragment(boolean sendAnalytic);

    void clearNotifications();
}
