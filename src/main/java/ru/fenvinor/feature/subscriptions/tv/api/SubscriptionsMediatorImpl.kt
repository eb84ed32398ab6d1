/*
 * Builds the subscriptions feature component from a SubscriptionRouter and exposes a
 * NotificationScreenFactory for the purchased-subscriptions, details and settings screens. Each
 * factory method first calls requireComponent and checks that the result is non-null, so nothing
 * is built or set while the component is missing. clearNotifications creates no screen; it sets
 * the AtomicFlag from the internal subscriptions scope to true.
 */
package ru.fenvinor.feature.subscriptions.tv.api

import androidx.fragment.app.Fragment
import subscription.model.Subscription
import app.component.holder.LazyComponentHolder
import app.feature.api.notification.NotificationScreenFactory
import app.feature.api.notification.NotificationScreenProvider
import app.subscriptions.ui.factory.FeatureComponent
import app.subscriptions.ui.factory.ScreenFactory
import app.subscriptions.ui.factory.SubscriptionRouter
import app.subscriptions.ui.details.SubscriptionDetailsFragment
import app.subscriptions.tv.main.SubscriptionsFragment
import app.subscriptions.purchased.AtomicFlag
import app.subscriptions.purchased.PurchasedSubscriptionsFragment
import app.di.AppScopes
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor
import java.util.Objects

@InjectConstructor
class SubscriptionsMediatorImpl : LazyComponentHolder<ScreenFactory, FeatureComponent>(), NotificationScreenProvider {

    override fun createDependencies(): ScreenFactory = SubscriptionRouter()

    override fun buildComponent(dependencies: ScreenFactory) = FeatureComponent(dependencies)

    override fun getApi(): NotificationScreenFactory = fragmentProvider

    /**
     * Created once with the holder, so getApi returns the same instance on every call.
     */
    val fragmentProvider: NotificationScreenFactory =
        object : NotificationScreenFactory {
            override fun createNotificationFragment(withNotifications: Boolean): Fragment {
                Objects.requireNonNull(requireComponent())
                return PurchasedSubscriptionsFragment.newInstance(withNotifications)
            }

            override fun createNotificationDetailsFragment(
                elementId: String,
                elementType: ElementType,
                elementAlias: String,
                subscription: Subscription
            ): Fragment {
                Objects.requireNonNull(requireComponent())
                // This overload takes the element id, type and alias with a leading false.
                // createNotificationItemFragment uses a different overload that takes only the
                // subscription and its flag.
                return SubscriptionDetailsFragment.newInstance(
                    false,
                    elementId,
                    elementType,
                    elementAlias,
                    subscription
                )
            }

            override fun createNotificationItemFragment(
                subscription: Subscription,
                withNotifications: Boolean
            ): Fragment {
                Objects.requireNonNull(requireComponent())
                return SubscriptionDetailsFragment.newInstance(subscription, withNotifications)
            }

            override fun createNotificationSettingsFragment(showSettings: Boolean): Fragment {
                Objects.requireNonNull(requireComponent())
                return SubscriptionsFragment.newInstance(showSettings)
            }

            override fun clearNotifications() {
                Objects.requireNonNull(requireComponent())
                // Takes the flag from the internal subscriptions scope, not from the component,
                // and sets it to true.
                AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope().getInstance(AtomicFlag::class.java, null).set(true)
            }
        }
}
