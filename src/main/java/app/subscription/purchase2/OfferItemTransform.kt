/*
 * Streams offer screen states for one subscription. It sets the shared interactor's flags from the
 * subscription, combines the content and purchase flows, and forwards each combined result to the
 * given collector.
 */
package app.subscription.purchase2

import app.subscription.purchase.model.PurchaseState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.SubscriptionDetailsInteractor
import subscription.model.Subscription

class OfferItemTransform(
    private val interactor: SubscriptionDetailsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PurchaseState>,
        subscription: Subscription?,
    ) {
        // Set before the flows are built because observePurchase reads isSport. A null
        // subscription clears both flags.
        interactor.isBundle = subscription?.isBundle ?: false
        interactor.isSport = subscription?.isSport ?: false
        // combine waits until both flows have emitted, then emits again whenever either emits,
        // passing the latest pair to SubscriptionOfferItemLambda.
        val flow = combine(
            interactor.observeContent(interactor.subscriptionId, 16),
            interactor.observePurchase(
                interactor.subscriptionId,
                isSport = interactor.isSport
            ),
            ::SubscriptionOfferItemLambda
        )
        // Suspends until both upstreams finish or the caller is cancelled.
        flow.collect(collector)
    }
}
