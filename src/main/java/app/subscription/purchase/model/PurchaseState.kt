/*
 * Screen states for an offer, each holding its PurchaseDetails. There are three: the product list
 * alone, the best content alone, or both together with the tier's OfferInfo.
 */
package app.subscription.purchase.model

import app.subscriptions.flow.ProductList
import app.subscriptions.flow.PurchaseDetails

sealed class PurchaseState {
    abstract val offer: PurchaseDetails

    class OfferPurchaseState(
        override val offer: PurchaseDetails,
        val purchases: ProductList,
    ) : PurchaseState()

    class FullPurchaseState(
        override val offer: PurchaseDetails,
        val purchases: ProductList,
        val theBest: SubscriptionContent,
        val advantages: OfferInfo,
    ) : PurchaseState()

    class OfferBestPurchaseState(
        override val offer: PurchaseDetails,
        val theBest: SubscriptionContent,
    ) : PurchaseState()
}
