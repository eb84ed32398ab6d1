/*
 * Runs a purchase as a cold flow of TransactionInfo. If a payment step is given, its token is
 * first checked through PaymentCheckStatusUseCase, and only then is the order placed with
 * PaymentRepository.purchase. With no payment step, or when the price after an upgrade return is
 * negative, the order is placed at once. Each resulting transaction is recorded in the
 * PatchWallRepository history and then triggers a refresh of the affected lists and catalogues
 * before it is emitted. Nothing runs until the returned flow is collected.
 */
package ru.fenvinor.sdk.domain.usecase

import app.domain.payment.LoyaltyProgram
import app.domain.payment.OrderKind
import app.domain.payment.PaymentInfo
import app.domain.payment.TransactionInfo
import app.billing.product.Product
import app.menu.repository.PatchWallRepository
import app.menu.repository.PaymentRepository
import app.menu.repository.SubscriptionRepository
import app.view.extensions.doubleOrZero
import app.view.extensions.intOrZero
import app.view.extensions.takeFirstItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.exception.ErrorDomainProtocolException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade
import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor; every property is a val, so no state is kept between
 * purchases.
 */
@InjectConstructor
class PurchaseUseCase(
    private val paymentRepository: PaymentRepository,
    val moviesUseCase: MoviesUseCase,
    val kidsUseCase: KidsUseCase,
    private val catalogueFeatureFacade: CatalogueFeatureFacade,
    private val channelsUseCase: ChannelsUseCase,
    private val checkStatusUseCase: PaymentCheckStatusUseCase,
    private val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    private val invalidateCollectionUseCase: InvalidateCollectionUseCase,
    private val subscriptionsRepository: SubscriptionRepository,
    private val xiaomiHistoryRepository: PatchWallRepository,
) {

    /**
     * The whole chain is null when purchaseMethod is null, and the elvis then goes straight to
     * completePurchase. Otherwise a PaymentInfo with no token throws ErrorDomainProtocolException
     * into the flow. In both paths bonusPrice and bonusType reach completePurchase unchanged.
     */
    fun purchase(
        purchaseMethod: Flow<PaymentInfo>?,
        elementId: String,
        type: ElementType,
        product: Product,
        paymentMethod: PaymentMethodType,
        bonusPrice: Int? = null,
        bonusType: LoyaltyProgram? = null,
    ): Flow<TransactionInfo> {
        return purchaseMethod?.takeFirstItem()
            ?.flatMapLatest { paymentInfo ->
                val token = paymentInfo?.token
                    ?: throw ErrorDomainProtocolException()
                // flatMapLatest cancels a status check that is still running if a newer payment
                // item arrives.
                checkStatusUseCase.getPaymentStatusWithRetry(token)
            }
            ?.flatMapLatest { paymentStatus ->
                // ordinal 9 is the status that ends the payment with an error
                if (paymentStatus.transactionStatus.ordinal == 9) {
                    // Throwing here ends the flow, so completePurchase is never reached for this
                    // status.
                    throw ScreenApiStatusException(paymentStatus.errorReasonCode.intOrZero())
                }
                // Any other status leads to the order, placed only after the status flow emits.
                completePurchase(elementId, type, product, paymentMethod, bonusPrice, bonusType)
            } ?: completePurchase(elementId, type, product, paymentMethod, bonusPrice, bonusType)
    }

    /** Orders the product with a method that needs no payment step of its own (the account, a subscription upgrade). */
    operator fun invoke(
        elementId: String,
        elementType: ElementType,
        product: Product,
        paymentMethodType: PaymentMethodType,
    ): Flow<TransactionInfo> = purchase(null, elementId, elementType, product, paymentMethodType)

    /**
     * The payment step is payByLinkedCard at the price from priceWithBonus. When that price is
     * negative, there is no payment step and the order is placed directly as LINKED_CREDIT_CARD.
     */
    fun purchaseWithLinkedCard(
        elementId: String,
        type: ElementType,
        product: Product,
        bonusAmount: Long? = null,
    ): Flow<TransactionInfo> {
        return purchase(
            purchaseMethod = product.priceWithBonus()
                ?.let { paymentRepository.payByLinkedCard(price = it) },
            elementId = elementId,
            type = type,
            product = product,
            paymentMethod = PaymentMethodType.LINKED_CREDIT_CARD,
        )
    }

    /** Pays the product from the phone's account; the purchase follows once the SMS payment is confirmed. */
    fun purchaseBySms(
        elementId: String,
        type: ElementType,
        product: Product,
        phone: String,
    ): Flow<TransactionInfo> {
        // filterNotNull keeps null results of payByPhone from reaching purchase. A negative price
        // skips the payment step here too.
        return purchase(
            purchaseMethod = product.priceWithBonus()
                ?.let { price -> paymentRepository.payByPhone(price = price, phone = phone).filterNotNull() },
            elementId = elementId,
            type = type,
            product = product,
            paymentMethod = PaymentMethodType.SMS,
        )
    }

    /**
     * For example, price 300 with an upgradeSubscriptionReturnAmount of 120.0 gives 180. A return
     * of 400.0 gives -100 and null, which drops the payment step. Zero is kept, since only a
     * negative signum returns null.
     */
    private fun Product.priceWithBonus(): BigDecimal? {
        var calculatedPrice = BigDecimal(price.intOrZero())
        if (this is Product.SubscriptionProduct) {
            calculatedPrice = calculatedPrice.subtract(BigDecimal(upgradeSubscriptionReturnAmount.doubleOrZero()))
        }
        if (calculatedPrice.signum() < 0) {
            return null
        }
        return calculatedPrice
    }

    private fun completePurchase(
        elementId: String,
        type: ElementType,
        product: Product,
        paymentMethod: PaymentMethodType,
        bonusAmount: Int? = null,
        bonusProgram: LoyaltyProgram? = null,
    ): Flow<TransactionInfo> {
        // The flow builder defers the repository call until collection, so the order request is
        // made again on each collection of the returned flow.
        return flow {
            emitAll(
                paymentRepository.purchase(
                    price = if (paymentMethod.supportsBonus() && bonusAmount != null) {
                        // The bonus is subtracted only when the method supports bonuses and an
                        // amount is given. For example, price 299 with bonus 50 sends "249";
                        // otherwise "299" is sent.
                        product.price?.minus(bonusAmount)
                    } else {
                        product.price
                    }.toString(),
                    priceCategory = product.priceCategory.orEmpty(),
                    offerId = when (product) {
                        is Product.ContentProduct.Purchase -> product.offer
                        is Product.SubscriptionProduct.Short -> product.offer
                        is Product.SubscriptionProduct.BenefitSubscription -> product.offer
                        else -> null
                    }?.id,
                    bonusAmount = bonusAmount,
                    bonusProgram = bonusProgram,
                    upgradeReturnAmount = (product as? Product.SubscriptionProduct)?.upgradeSubscriptionReturnAmount,
                    autoRenew = (product as? Product.SubscriptionProduct)?.subscription?.autoRenewEnabled ?: true,
                    elementToReturnType = if (product is Product.SubscriptionProduct && product.isSport == true) {
                        // Sport subscriptions make the subscription itself the element to return
                        // to; any other product returns to the caller's element.
                        ElementType.SUBSCRIPTION
                    } else {
                        type
                    },
                    elementToReturnId = if (product is Product.SubscriptionProduct && product.isSport == true) {
                        product.subscription.id
                    } else {
                        elementId
                    },
                    elementId = (product as? Product.SubscriptionProduct)?.subscription?.id ?: elementId,
                    type = if (product is Product.SubscriptionProduct) {
                        // Every subscription product is ordered as SUBSCRIPTION under its
                        // subscription id, whatever type and elementId the caller passed.
                        ElementType.SUBSCRIPTION
                    } else {
                        type
                    },
                    productType = OrderKind.PURCHASE,
                )
            )
        }.map { Pair(it, product) }
            .onEach {
                // This runs before the refresh and is not wrapped in catch, so an exception here
                // fails the whole purchase flow, unlike a refresh failure.
                updatePurchaseActivityHistory(it)
            }
            .flatMapLatest { (transactionInfo, purchasedProduct) ->
                refreshDataAfterPurchase(purchasedProduct, elementId).map { transactionInfo }
            }
    }

    /**
     * Content products get a TVOD entry only when the transaction carries an elementResponse, and
     * then return. Subscription products read the stored subscription once and sync it if it
     * exists. Any other product records nothing.
     */
    private suspend fun updatePurchaseActivityHistory(purchaseData: Pair<TransactionInfo, Product>) {
        val product = purchaseData.second
        if (product is Product.ContentProduct) {
            purchaseData.first.elementResponse
                ?.let { xiaomiHistoryRepository.insertTvodPurchase(it, product) }
            return
        }
        if (product is Product.SubscriptionProduct) {
            // first() suspends until the repository emits, and takes only that first value.
            val subscription = subscriptionsRepository.observeSubscriptionById(product.subscription.id).first()
            subscription
                ?.let { xiaomiHistoryRepository.syncSubscription(it) }
        }
    }

    /**
     * Emits a single Unit whether the refresh succeeds or throws, so completePurchase always maps
     * it back to the transaction. My movies are marked for refresh for every product. The
     * remaining steps depend on the product kind.
     */
    private fun refreshDataAfterPurchase(product: Product, elementId: String) = flow {
        markMyMoviesForRefreshUseCase()
        when (product) {
            is Product.ContentProduct -> {
                moviesUseCase.setListAutomaticalUpdate(startReload = true)
                kidsUseCase.setListAutomaticalUpdate(startReload = true)
                catalogueFeatureFacade.invalidateBundlesCatalogue()
            }

            is Product.SubscriptionProduct -> {
                // elementId is the caller's id here, not the subscription id used for the order.
                invalidateCollectionUseCase(elementId)
                catalogueFeatureFacade.invalidateBundlesCatalogue()
                channelsUseCase.setListAutomaticalUpdate(startReload = true)
            }
        }
        emit(Unit)
    }.catch {
        // a failed refresh does not fail the purchase
        emit(Unit)
    }
}
