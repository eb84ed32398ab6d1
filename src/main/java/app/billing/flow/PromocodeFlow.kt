/*
 * Turns each activated element from the upstream flow into a PromocodeInfo, or into null when the
 * element is null. PromocodeFlow only stores the upstream and the use case; collecting it makes
 * the upstream emit into a private collector. For each value, that collector reads the phone, the
 * stored user and the payment method through the use case's repositories and builds the info. For
 * subscription elements it also finds the matching user subscription and product before
 * forwarding. All of this runs per value, inside the collecting coroutine.
 */
package app.billing.flow

import app.billing.product.Product
import app.content.card2.PromoType
import app.domain.download.ActivatedElement
import app.domain.download.PromocodeInfo
import app.live.filter.findPaymentMethod
import app.live.filter.toSvodProduct
import app.mapper.loadElement
import app.mapper.toSubscriptionRenewal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.data.repository.PromocodeRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.exception.NoUserException
import ru.fenvinor.sdk.domain.usecase.ActivatePromocodeUseCase

class PromocodeFlow(
    private val upstream: Flow<ActivatedElement?>,
    private val useCase: ActivatePromocodeUseCase,
) : Flow<PromocodeInfo?> {
    override suspend fun collect(
        collector: FlowCollector<PromocodeInfo?>
    ) {
        upstream.collect(PromocodeFlowCollector(collector, this))
    }

    private class PromocodeFlowCollector(
        private val collector: FlowCollector<PromocodeInfo?>,
        private val flow: PromocodeFlow
    ) : FlowCollector<ActivatedElement?> {
        override suspend fun emit(value: ActivatedElement?) {
            val element = value
            var info: PromocodeInfo? = null

            if (element != null) {
                val offer = element.activatedOffer
                val useCase = flow.useCase
                // The use case must hold this concrete repository type, because the cast throws
                // for any other implementation.
                val userInfoRepository = useCase.userInfoRepository as UserInfoRepositoryImpl

                val phoneNumber = userInfoRepository.getPhoneNumber()
                // With no stored user, the exception leaves emit and ends collection of the whole
                // flow.
                val userInfo = userInfoRepository.database.createUserQueries().getUserInfo() ?: throw NoUserException()
                val paymentMethod = userInfo.findPaymentMethod(false)

                // The offer type is matched against enum names regardless of case, so "abc" and
                // "ABC" pick the same constant. A null or unknown type leaves offerType null.
                val promoType = PromoType
                    .values()
                    .firstOrNull { it.name.equals(offer.type, ignoreCase = true) }

                var promocodeInfo = PromocodeInfo(
                    offerId = offer.id,
                    offerType = promoType,
                    offerTerms = offer.eulaUrl.orEmpty(),
                    description = offer.description.orEmpty(),
                    elementId = element.elementId,
                    elementName = element.elementName,
                    elementAlias = element.elementAlias,
                    elementType = element.elementType,
                    elementCover = element.elementCover,
                    hasConfirmedPhone = phoneNumber?.isConfirmed == true,
                    creditCard = paymentMethod,
                    needCard = offer.needCard == true
                )

                // Only subscription elements get product, offer and renewal data. Other element
                // types keep the defaults of those fields.
                if (promocodeInfo.elementType == ElementType.SUBSCRIPTION) {
                    // Only the first list the repository emits is used. From it, the subscription
                    // whose offer id equals the promo offer id is picked.
                    val subscription = useCase.userSubscriptionsRepository.loadUserSubscriptions(
                        useCase.globalPreferencesRepository.getLongValue()
                    ).first().firstOrNull { it.offer?.id == promocodeInfo.offerId }
                    // Without a card requirement, the product comes from the found subscription.
                    // Otherwise it is fetched and converted from the elements API.
                    val product = if (!promocodeInfo.needCard) {
                        subscription?.product
                    } else {
                        val promocodeRepository = useCase.promocodeRepository as PromocodeRepositoryImpl
                        // The element is the single one in the response, or the list entry with
                        // the same id. Its product with the promo offer id is then converted; any
                        // missing step yields a null product.
                        promocodeRepository.authScreenApi.getElements(
                            clientType = promocodeRepository.clientType,
                            elements = loadElement(promocodeInfo.elementId, promocodeInfo.elementType)
                        ).first().let { response ->
                            response.element ?: response.elements?.items?.firstOrNull { it.id == promocodeInfo.elementId }
                        }?.products?.items?.firstOrNull { it.offer?.id == promocodeInfo.offerId }?.let {
                            val config = useCase.configModel
                            it.toSvodProduct(config)
                        }
                    }
                    // Renewal data is built only when a subscription was found and the product is
                    // a SubscriptionProduct. Otherwise return@let gives null.
                    promocodeInfo = promocodeInfo.copy(
                        product = product,
                        availableOffer = subscription?.offer,
                        subscription = subscription?.let {
                            it.toSubscriptionRenewal(
                                product = product as? Product.SubscriptionProduct ?: return@let null,
                                currentTimeMs = useCase.globalPreferencesRepository.getLongValue()
                            )
                        }
                    )
                }
                info = promocodeInfo
            }

            // A null input also emits null, so downstream gets exactly one value per upstream
            // value.
            collector.emit(info)
        }
    }
}
