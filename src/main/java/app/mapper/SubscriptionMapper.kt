@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.billing.product.Product.SubscriptionProduct
import app.content.card2.ImageRole
import app.live.filter.SubscriptionPeriodComparator
import app.live.filter.toSvodProduct
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import subscription.model.Subscription

/**
 * @param comparator to sort subscriptions, null to leave unsorted.
 */
fun ElementResponse.getSvodProducts(
    configModel: ConfigModel,
    comparator: Comparator<ProductResponse>? = SubscriptionPeriodComparator()
): List<SubscriptionProduct> {
    // The dedicated SVOD list is preferred, and the combined list is used only when it is absent.
    val svodProducts = svodProducts?.items
        ?: products?.items?.filter { it.consumptionMode == ConsumptionMode.SUBSCRIPTION }
    val sortedProducts = svodProducts?.let {
        if (comparator != null) it.sortedWith(comparator) else it
    } ?: emptyList()
    return sortedProducts.map { it.toSvodProduct(configModel) }
}

fun ElementResponse.toSubscription(configModel: ConfigModel): Subscription =
    Subscription(
        id = id,
        name = name.orEmpty(),
        alias = alias.orEmpty(),
        description = description.orEmpty(),
        contentCountDescription = contentCountDescription.orEmpty(),
        cover = getBasicCoverUrl(),
        logo = getBasicCoverUrl(ImageRole.LOGO),
        isBundle = subscriptionBundle ?: false,
        products = getSvodProducts(configModel),
        duration = duration,
        sticker = promoText,
        autoRenewEnabled = autoRenewEnabled ?: false,
        isRenewable = renewable ?: false,
        upgradeable = upgradeable ?: false,
        isSport = sportSection ?: false,
        seasonSubscriptionEndDate = seasonSubscriptionEndDate,
        subscriptionStartDateMs = subscriptionStartDate,
        subscriptionEndDateMs = subscriptionEndDate,
        subscriptionLastBillingAmount = subscriptionLastBillingAmount,
        subscriptionBoughtWithOfferDateMs = subscriptionBoughtWithOfferDate,
        storeType = storeType
    )
