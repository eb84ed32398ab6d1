/*
 * Reads the user's profile from the auth API and turns its active subscriptions into
 * UserSubscriptionEntity values, and sends auto-renew changes back to the same API. In
 * loadUserSubscriptions, each emitted profile first has its user info passed to the database's
 * saveUserInfo. It is then mapped into a list of entities. Each entity's offer is built from the
 * subscription's own offer when one exists. Otherwise it is taken from the pricing of the offered
 * subscription that it renews into.
 */
package ru.fenvinor.sdk.data.repository

import app.mapper.getCurrencyCode
import app.mapper.getOriginalPriceOrPrice
import app.mapper.getPrice
import app.mapper.getSvodProducts as getSubscriptionProducts
import app.mapper.toPaymentMethodList
import app.serialization.codec.ContentPayload
import app.domain.payment.Currency
import app.billing.product.Renewal as RenewalTerms
import app.billing.product.SubscriptionOffer
import app.billing.product.Product.SubscriptionProduct
import app.domain.download.UserSubscriptionEntity
import app.menu.repository.SubscriptionRepository2
import app.view.extensions.doubleOrZero
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.toDaysInt
import kotlin.math.roundToInt
import app.apm.repository.ToggleAutoRenewFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.exception.NoUserException
import app.serialization.codec.ContentPayload as AppDatabase
import toothpick.InjectConstructor

/**
 * clientType is sent with both API calls, and configModel is needed to map subscriptions to
 * products.
 */
@InjectConstructor
class UserSubscriptionsRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    private val database: ContentPayload,
    private val configModel: ConfigModel,
): SubscriptionRepository2 {
    /**
     * serverTime decides which subscriptions count as expired. A profile without user info skips
     * the save step, then fails the flow with NoUserException.
     */
    override fun loadUserSubscriptions(serverTime: Long) = authApi.getProfile(clientType = clientType).onEach {
        // Store the received user info locally before mapping the subscriptions
        (database as AppDatabase).createUserQueries().saveUserInfo(it.userInfo ?: return@onEach)
    }.map { response ->
        val userInfo = response.userInfo ?: throw NoUserException()
        // If multiSubscriptions or its items are null, the result is an empty list. Expired
        // purchases are dropped before any mapping.
        userInfo.multiSubscriptions?.items?.map { it.element }
            ?.filter { !it.isSubscriptionPurchaseExpired(serverTime) }
            ?.map { subscription ->
                val subscriptionOffer = subscription.offer?.let {
                    // The product is used only when exactly one is listed. With zero or several
                    // products it is null, so the currency is RUB, both prices go through
                    // intOrZero on null and hasLinkedCard is false.
                    val product = subscription.products?.items?.singleOrNull()
                    val currencyCode = product?.let { it.getCurrencyCode() } ?: Currency.RUB
                    val price = product?.let { it.getPrice() }.intOrZero()
                    val originalPrice = product?.let { it.getOriginalPriceOrPrice() }.intOrZero()
                    // The renewal price is rounded to the nearest Int, so 149.5 becomes 150. The
                    // price after renewal comes from the product's original price, or its price if
                    // there is no original.
                    val renewalTerms = RenewalTerms(
                        price = it.renewalPrice?.value?.roundToInt().intOrZero(),
                        count = it.renewalCount.intOrZero(),
                        durationDays = it.renewalDurationDays.intOrZero(),
                        priceAfter = originalPrice
                    )
                    // The offer duration is converted to whole days, and this value picks between
                    // the two price-zero branches below.
                    val days = it.duration?.toDaysInt().intOrZero()
                    // A missing needCard flag is read as false.
                    val needCard = it.needCard ?: false
                    // The offer's product carries the user's payment methods; a credit card among them is a linked card.
                    val hasLinkedCard = product?.paymentMethods?.toPaymentMethodList()?.any { card -> card.creditCard != null } ?: false
                    // Order matters here. The price-zero-with-days case must come before the plain
                    // price-zero case. For example, price 0 with 30 days gives SomePeriod, price 0
                    // with 0 days gives Full, price 1 gives SomePriceForDays, and 299 gives
                    // Percentage.
                    when {
                        price == 0 && days > 0 -> SubscriptionOffer.PaidOffer.PeriodOffer.SomePeriod(
                            id = it.id,
                            needCard = needCard,
                            hasLinkedCard = hasLinkedCard,
                            durationDays = days,
                            endDate = it.endDate,
                            description = it.description,
                            renewal = renewalTerms
                        )

                        // Full carries only the id and the card flags. End date, description and
                        // renewal terms are not passed on.
                        price == 0 -> SubscriptionOffer.PaidOffer.PeriodOffer.Full(
                            id = it.id,
                            needCard = needCard,
                            hasLinkedCard = hasLinkedCard,
                        )

                        // Only a price of exactly 1 reaches this branch. Every other nonzero
                        // price, negative ones included, falls through to Percentage.
                        price == 1 -> SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays(
                            id = it.id,
                            needCard = needCard,
                            hasLinkedCard = hasLinkedCard,
                            price = price,
                            currencyCode = currencyCode,
                            endDate = it.endDate,
                            purchasesLeft = it.purchasesLeft.intOrZero(),
                            durationDays = days,
                            renewal = renewalTerms
                        )

                        else -> SubscriptionOffer.PaidOffer.PriceOffer.Percentage(
                            id = it.id,
                            needCard = needCard,
                            hasLinkedCard = hasLinkedCard,
                            price = price,
                            currencyCode = currencyCode,
                            endDate = it.endDate,
                            percentage = it.discountPercentage.intOrZero(),
                            purchasesLeft = it.purchasesLeft.intOrZero(),
                            durationDays = days,
                            renewal = renewalTerms
                        )
                    }
                }

                // Pricing of the first offered subscription that this one renews into
                val renewalId = subscription.renewalSubscription?.element?.id ?: ""
                // Available offers are searched in order, and the first one that lists a
                // subscription with the renewal id wins. A missing availableOffers list yields no
                // pricing.
                val subscriptionPricing = (response.availableOffers?.items ?: emptyList())
                    .firstNotNullOfOrNull { offer ->
                        offer.subscriptions?.items?.firstOrNull { renewalId == it.element.id }?.element
                    }?.let {
                        // The matched subscription must map to exactly one product for pricing to
                        // be found. That single product must be a SubscriptionProduct, or the cast
                        // throws.
                        it.getSubscriptionProducts(configModel).singleOrNull() as SubscriptionProduct?
                    }?.subscriptionOffer

                // Nullable flags default to false and nullable name and alias default to empty
                // strings. The renewal pricing is used only when the subscription has no offer of
                // its own.
                UserSubscriptionEntity(
                    id = subscription.id,
                    name = subscription.name ?: "",
                    alias = subscription.alias ?: "",
                    isBundle = subscription.subscriptionBundle ?: false,
                    product = subscription.getSubscriptionProducts(configModel).singleOrNull() as SubscriptionProduct?,
                    duration = subscription.duration,
                    autoRenewEnabled = subscription.autoRenewEnabled ?: false,
                    isRenewable = subscription.renewable ?: false,
                    isPurchaseExpired = subscription.isSubscriptionPurchaseExpired(serverTime),
                    upgradeable = subscription.upgradeable ?: false,
                    isSport = subscription.sportSection ?: false,
                    seasonEndDate = subscription.seasonSubscriptionEndDate,
                    endDateMs = subscription.subscriptionEndDate,
                    startDateMs = subscription.subscriptionStartDate,
                    lastBillingAmount = subscription.subscriptionLastBillingAmount.doubleOrZero(),
                    boughtWithOfferDateMs = subscription.subscriptionBoughtWithOfferDate,
                    storeType = subscription.storeType,
                    offer = subscriptionOffer ?: subscriptionPricing
                )
            }
            ?: emptyList()
    }

    /**
     * The renew list names the subscription by its id with the wanted autoRenewEnabled flag, the
     * fields the profile lists it with; the answer only tells that the server took it.
     */
    override fun toggleAutoRenew(subscriptionId: String, enable: Boolean): Flow<Unit> = ToggleAutoRenewFlow(
        authApi.updateSubscriptions(
            clientType,
            buildJsonArray {
                // Each call sends one object per request. toString turns the array into compact
                // JSON text such as [{"id":"42","autoRenewEnabled":true}].
                addJsonObject {
                    put("id", subscriptionId)
                    put("autoRenewEnabled", enable)
                }
            }.toString()
        )
    )
}
