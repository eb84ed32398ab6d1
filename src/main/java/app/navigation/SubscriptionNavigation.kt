/*
 * Opens subscription screens on the landing router. The details screen is built for each
 * subscription, with a creator call holding the subscription and the inner-screen flag. The list
 * and purchased-subscription screens are fields made once per navigation object, with creators
 * from the subscriptions mediator provider.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import subscription.model.Subscription
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.SubscriptionsMediatorProvider

class SubscriptionNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * Both arguments are passed through; unlike the maker, this method has no default for
     * isInnerScreen.
     */
    fun showSubscriptionDetails(subscription: Subscription, isInnerScreen: Boolean) {
        router.navigateTo(makeSubscriptionDetailsScreen(subscription, isInnerScreen))
    }

    /**
     * The details screen itself, for chains built from a deep link (not an inner screen there).
     */
    fun makeSubscriptionDetailsScreen(subscription: Subscription, isInnerScreen: Boolean = false) =
        FragmentScreen(
            SCREEN_SUBSCRIPTION_DETAILS_NAME,
            fragmentCreator = SubscriptionsToggleCall(subscription, isInnerScreen)
        )

    /**
     * Created once and reused each time this screen is opened.
     */
    val subscriptionsScreen = FragmentScreen(
        SCREEN_SUBSCRIPTIONS_NAME,
        fragmentCreator = SubscriptionsMediatorProvider.mediatorInstance
    )
    val purchasedSubscriptionScreen = FragmentScreen(
        SCREEN_PURCHASED_SUBSCRIPTION_NAME,
        fragmentCreator = SubscriptionsMediatorProvider.plainInstance
    )

    companion object {
        private const val SCREEN_SUBSCRIPTIONS_NAME = "SCREEN_SUBSCRIPTIONS_NAME"
        private const val SCREEN_PURCHASED_SUBSCRIPTION_NAME =
            "SCREEN_PURCHASED_SUBSCRIPTION_NAME"
        private const val SCREEN_SUBSCRIPTION_DETAILS_NAME =
            "SCREEN_SUBSCRIPTION_DETAILS_NAME"
    }

}
