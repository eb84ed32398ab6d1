/*
 * Called on the main dispatcher by AboutSubscriptionLoader, this logs a transition from the view
 * model's element to the subscription id and then asks the screen navigator to open the
 * about-subscription screen.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import subscription.model.Subscription

internal class AboutSubscriptionOpener(
    private val subscription: Subscription,
    private val parent: AboutSubscriptionLoader,
) {
    suspend fun invoke() {
        val vm = parent.viewModel
        // Tracking runs before navigation, so the event is already recorded if opening the screen
        // fails.
        vm.analyticsInteractor.trackTransitionEventUseCase.execute(
            fromElementId = vm.elementId, toElementId = subscription.subscriptionId
        )

        (vm.screenListener as PaymentScreenNavigator).openAboutSubscription(
            elementId = vm.elementId,
            elementType = vm.elementType,
            elementAlias = vm.args.elementAlias,
            subscription = subscription,
        )
    }
}
