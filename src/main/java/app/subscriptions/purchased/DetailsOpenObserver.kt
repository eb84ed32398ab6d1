/*
 * Reacts to a completed purchase by opening a subscription details dialog in the
 * purchased-subscriptions fragment's child fragment manager. The emitted value is cast to
 * PurchaseCompleteInfo, so any other type throws ClassCastException. Products that are not
 * subscription products are ignored.
 */
package app.subscriptions.purchased

import androidx.lifecycle.Observer
import app.billing.product.Product
import app.domain.payment.PurchaseCompleteInfo
import ui.subscriptions.renewalDialog.SubscriptionDetailsFragment

internal class DetailsOpenObserver<T>(private val fragment: PurchasedSubscriptionsFragment): Observer<T> {
    override fun onChanged(value: T) {
        val product = (value as PurchaseCompleteInfo).product
        if (product is Product.SubscriptionProduct) {
            val subscriptionDetailsFragment = SubscriptionDetailsFragment()
                .apply {
                    subscriptionName = product.subscription.name
                    productSvod = product
                }

            subscriptionDetailsFragment.show(fragment.childFragmentManager)
        }
    }
}
