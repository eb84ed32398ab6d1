package ru.fenvinor.sdk.data.repository

import app.mapper.getCurrencyCode
import app.mapper.getOriginalPriceOrPrice
import app.mapper.getPrice
import app.core.feature.payment.ui.screen.subscription.mapper.common.getSubscriptionProducts
import app.serialization.codec.ContentPayload
import app.domain.payment.Currency
import app.billing.product.RenewalTerms
import app.billing.product.SubscriptionOffer
import app.billing.product.SubscriptionProduct
import app.domain.download.UserSubscriptionEntity
import app.menu.repository.SubscriptionRepository2
import app.view.extensions.doubleOrZero
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.millisToDays
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.exception.NoUserException
import app.serialization.codec.ContentPayload as AppDatabase
import toothpick.InjectConstructor

@InjectConstructor
class UserSubscriptionsRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    private val database: ContentPayload,
    private val configModel: ConfigModel,
): SubscriptionRepository2 {
    /**
     * An empty user info skips saving but is not an error here; the map step below throws for it
     * instead.
     */
    override fun loadUserSubscriptions(serverTime: Long) = authApi.getProfile(clientType = clientType).onEach {
        // Store the received user info locally before mapping the subscriptions
        (database as AppDatabase).createUserQueries().saveUserInfo(it.userInfo ?: return@onEach)
    }.map { response ->
        val userInfo = response.userInfo ?: throw NoUserException()
        // Expired purchases are dropped here, so every entity built below has expired set to false
        // for the same server time.
        userInfo.multiSubscriptions?.items?.map { it.element }
            ?.filter { !it.isSubscriptionPurchaseExpired(serverTime) }
            ?.map { subscription ->
                val subscriptionOffer = subscription.subscriptionBoughtWithOfferInfo?.let {
                    // The currency and prices come from the product only when the subscription
                    // carries exactly one; otherwise the currency defaults to roubles and both
                    // prices become 0, which routes the offer into a zero-price branch.
                    val product = subscription.products?.items?.singleOrNull()
                    val currencyCode = product?.let { getCurrencyCode(it) } ?: Currency.RUB
                    // Getting 0 for a missing price makes a subscription with no usable product
                    // read as free.
                    val price = product?.let { getPrice(it) }.intOrZero()
                    val originalPrice = product?.let { getOriginalPriceOrPrice(it) }.intOrZero()
                    // The renewal price is rounded to the nearest whole unit, so 99.5 becomes 100.
                    val renewalTerms = RenewalTerms(
                        renewalPrice = it.renewalPrice?.value?.roundToInt().intOrZero(),
                        renewalCount = it.renewalCount.intOrZero(),
                        renewalDurationDays = it.renewalDurationDays.intOrZero(),
                        originalPrice = originalPrice
                    )
                    // A missing duration gives 0 days, so a zero-price offer without a duration
                    // becomes a full offer.
                    val days = it.duration?.millisToDays().intOrZero()
                    // A missing card requirement is read as not needing a card.
                    val needCard = it.needCard ?: false
                    when {
                        // Branch order matters: a zero price with a positive duration is checked
                        // before the plain zero-price case, so a free trial of, say, 7 days
                        // becomes a duration offer rather than a full offer.
                        price == 0 && days > 0 -> SubscriptionOffer.PeriodOffer.DurationOffer(
                            id = it.id,
                            needCard = needCard,
                            isInstallment = false,
                            durationDays = days,
                            endDate = it.endDate,
                            description = it.description,
                            renewalTerms = renewalTerms
                        )

                        // Zero price with no positive duration: the offer carries no duration or
                        // renewal terms.
                        price == 0 -> SubscriptionOffer.PeriodOffer.FullOffer(
                            id = it.id,
                            needCard = needCard,
                            isInstallment = false,
                        )

                        // A price of exactly 1 is treated as a paid-for-days offer; any other
                        // nonzero price falls through to the percentage offer.
                        price == 1 -> SubscriptionOffer.PriceOffer.PriceForDaysOffer(
                            id = it.id,
                            needCard = needCard,
                            isInstallment = false,
                            price = price,
                            currencyCode = currencyCode,
                            duration = it.duration.longOrZero(),
                            purchasesLeft = it.purchasesLeft.intOrZero(),
                            durationDays = days,
                            renewalTerms = renewalTerms
                        )

                        else -> SubscriptionOffer.PriceOffer.PercentageOffer(
                            id = it.id,
                            needCard = needCard,
                            isInstallment = false,
                            price = price,
                            currencyCode = currencyCode,
                            duration = it.duration.longOrZero(),
                            discount = it.discountPercentage.intOrZero(),
                            purchasesLeft = it.purchasesLeft.intOrZero(),
                            durationDays = days,
                            renewalTerms = renewalTerms
                        )
                    }
                }

                // Pricing of the first offered subscription that this one renews into
                val renewalId = subscription.renewalSubscription?.element?.id ?: ""
                // An empty renewal id matches no offered subscription unless one has an empty id,
                // so a subscription without a renewal target normally gets null pricing.
                val subscriptionPricing = (userInfo.offers?.items ?: emptyList())
                    .firstNotNullOfOrNull { offer ->
                        offer.subscriptions?.items?.firstOrNull { renewalId == it.element.id }?.element
                    }?.let {
                        // Takes the product only when exactly one is returned; zero or several
                        // products leave the pricing null, so no renewal pricing is shown.
                        it.getSubscriptionProducts(configModel).singleOrNull() as SubscriptionProduct?
                    }?.subscriptionPricing

                // An offer bought with the subscription takes precedence over the renewal pricing;
                // missing flags default to false and missing strings to empty.
                UserSubscriptionEntity(
                    id = subscription.id,
                    name = subscription.name ?: "",
                    alias = subscription.alias ?: "",
                    bundle = subscription.subscriptionBundle ?: false,
                    subscription = subscription.getSubscriptionProducts(configModel).singleOrNull() as SubscriptionProduct?,
                    duration = subscription.duration,
                    autoRenewEnabled = subscription.autoRenewEnabled ?: false,
                    renewable = subscription.renewable ?: false,
                    expired = subscription.isSubscriptionPurchaseExpired(serverTime),
                    upgradeable = subscription.upgradeable ?: false,
                    sportSection = subscription.sportSection ?: false,
                    seasonSubscriptionEndDate = subscription.seasonSubscriptionEndDate,
                    subscriptionEndDate = subscription.subscriptionEndDate,
                    subscriptionStartDate = subscription.subscriptionStartDate,
                    subscriptionLastBillingAmount = subscription.subscriptionLastBillingAmount.doubleOrZero(),
                    subscriptionBoughtWithOfferDate = subscription.subscriptionBoughtWithOfferDate,
                    storeType = subscription.storeType,
                    subscriptionOffer = subscriptionOffer ?: subscriptionPricing
                )
            }
            ?: emptyList()
    }
}
