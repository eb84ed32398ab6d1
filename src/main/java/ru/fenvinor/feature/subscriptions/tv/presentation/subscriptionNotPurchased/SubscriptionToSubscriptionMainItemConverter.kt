package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased

import app.subscription.purchase.SubscriptionListItem
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import subscription.model.Subscription
import tv.fenvinor.androidtv.R
import app.core.resources.ResourceManager as Marker

/**
 * Turns a subscription into the card of the subscriptions tab: a bundle card, or a stand-alone
 * card that also shows the subscription's logo. The price is the monthly price of its first
 * product, and is absent when it has none.
 */
class SubscriptionToSubscriptionMainItemConverter(
    private val resources: Marker,
    private val priceCopyright: SubscriptionPriceCopyright,
) {

    fun convert(subscription: Subscription): SubscriptionListItem {
        val price = subscription.products.firstOrNull()?.let { priceCopyright.formatPeriodWithFraction(it) }
        return if (subscription.isBundle) {
            SubscriptionListItem.BundleItem(
                id = subscription.id,
                name = subscription.name,
                description = subscription.description,
                sticker = subscription.sticker,
                price = price,
                subscriptionBundle = true,
                cover = subscription.cover,
                alias = subscription.alias,
                subscription = subscription,
            )
        } else {
            SubscriptionListItem.StandAloneItem(
                id = subscription.id,
                name = subscription.name,
                description = subscription.description,
                sticker = subscription.sticker,
                price = price,
                subscriptionBundle = false,
                cover = subscription.cover,
                alias = subscription.alias,
                subscription = subscription,
                logoUrl = subscription.logo,
                logoHeight = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.dp48),
            )
        }
    }
}
