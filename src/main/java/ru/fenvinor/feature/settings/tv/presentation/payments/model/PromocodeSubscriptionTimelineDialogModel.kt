package ru.fenvinor.feature.settings.tv.presentation.payments.model

import app.billing.product.Product
import app.domain.download.PromocodeInfo
import java.io.Serializable

/**
 * What the promocode's subscription timeline is built from (SubscriptionPurchasedFragment's
 * argument): a subscription product, or the promocode that gave the subscription.
 */
sealed class PromocodeSubscriptionTimelineDialogModel : Serializable {

    data class FromProduct(val product: Product.SubscriptionProduct) : PromocodeSubscriptionTimelineDialogModel()

    data class FromPromocodeInfo(val promocodeInfo: PromocodeInfo) : PromocodeSubscriptionTimelineDialogModel()
}
