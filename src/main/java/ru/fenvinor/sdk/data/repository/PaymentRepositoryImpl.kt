/*
 * Carries out payment work against the screen API: picking a product's payment methods, querying
 * payment status, topping up by card or phone, getting payment details, buying a product and
 * removing a card. Each method calls one endpoint with the client type and maps what it returns.
 * The private extensions turn a response's payment info into a domain value or null. Only purchase
 * writes to the local database, saving each response and its user info before PurchaseFlow
 * receives it.
 */
package ru.fenvinor.sdk.data.repository

import app.apm.repository.PaymentStatusFlow
import app.apm.repository.PurchaseFlow
import app.mapper.toPaymentInfo
import app.mapper.toPaymentMethodList
import app.domain.payment.LoyaltyProgram
import app.domain.payment.OrderKind
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentMethod
import app.domain.payment.PaymentStatus
import app.domain.payment.TransactionInfo
import app.menu.repository.PaymentRepository
import app.serialization.codec.ContentPayload
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

@InjectConstructor
class PaymentRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    @JvmField val database: ContentPayload,
    private val configModel: ConfigModel,
) : PaymentRepository {

    /** The payment methods the server offers for this product of the element. */
    override fun getPaymentMethods(elementId: String, productId: String): Flow<List<PaymentMethod>> =
        api.getElements(clientType, elementId).map { response ->
            val element = response.element ?: response.elements?.items?.firstOrNull { it.id == elementId }
            // The element is the response's own element or, if that is absent, the listed item
            // with the same id. The products list is used unless it is null, in which case
            // svodProducts is used. With no element at all, the result is an empty list.
            PaymentMethodsSuspendLambda(productId).pickPaymentMethods(element?.products ?: element?.svodProducts, element?.otherProducts)
        }

    override fun getPaymentStatus(paymentToken: String): Flow<PaymentStatus> =
        PaymentStatusFlow(api.getPaymentStatus(clientType, paymentToken))

    /** Charges the linked card with the price; emits the payment to confirm. */
    override fun payByLinkedCard(price: BigDecimal): Flow<PaymentInfo> =
        api.topUp(clientType, price, "").toPaymentInfo().filterNotNull()

    /**
     * This result is nullable: a response without payment info emits null instead of being
     * dropped, unlike payByLinkedCard. The success and error redirect URLs come from the config
     * model.
     */
    override fun getPaymentInfo(
        elementId: String,
        type: ElementType,
        paymentMethod: PaymentMethodType,
        price: String,
        priceCategory: String,
    ): Flow<PaymentInfo?> = api.getPaymentMethodInfo(
        clientType = clientType,
        elementId = elementId,
        elementType = type.wireName,
        paymentMethod = paymentMethod.serverValue,
        price = price,
        priceCategory = priceCategory,
        successUrl = configModel.purchaseSuccessUrl,
        errorUrl = configModel.purchaseErrorUrl,
    ).toPaymentInfoNullable()

    override fun payByPhone(price: BigDecimal, phone: String): Flow<PaymentInfo?> =
        api.topUpByPhone(clientType, price, phone).toPhonePurchaseInfo()

    /**
     * Orders the product; the answer and the user it carries (subscriptions, payment methods,
     * billing accounts) are stored before the transaction is emitted.
     */
    override fun purchase(
        price: String,
        priceCategory: String,
        offerId: String?,
        bonusAmount: Int?,
        bonusProgram: LoyaltyProgram?,
        upgradeReturnAmount: Double?,
        autoRenew: Boolean,
        elementToReturnType: ElementType,
        elementToReturnId: String,
        elementId: String,
        type: ElementType,
        productType: OrderKind,
    ): Flow<TransactionInfo> = PurchaseFlow(
        api.purchase(
            clientType = clientType,
            elementId = elementId,
            elementType = type.wireName,
            elementToReturnId = elementToReturnId,
            elementToReturnType = elementToReturnType.wireName,
            autoRenewal = autoRenew,
            productType = productType.name,
            price = price,
            priceCategory = priceCategory,
            offerId = offerId.orEmpty(),
            bonusPrice = bonusAmount?.toString(),
            bonusType = bonusProgram?.name,
            upgradeSubscriptionReturnAmount = upgradeReturnAmount,
        ).onEach { response ->
            database.createElementQueries().saveScreenApiResponse(response)
            // User info is stored only when present. A null offerId is sent as an empty string,
            // and absent bonus values are sent as null.
            response.userInfo?.let { database.createUserQueries().saveUserInfo(it) }
        }
    )

    /**
     * Each response is mapped to Unit, so callers learn only that the call emitted, not what it
     * returned.
     */
    override fun removeCreditCard(cardId: String, paymentMethod: PaymentMethodType): Flow<Unit> =
        api.removeCreditCard(clientType, cardId, paymentMethod.serverValue).map { }

    /**
     * Gives null when a response has no payment info. payByLinkedCard then filters those nulls
     * out.
     */
    private fun Flow<ScreenApiResponse>.toPaymentInfo(): Flow<PaymentInfo?> {
        return map { it.paymentInfo?.toPaymentInfo() }
    }

    private fun Flow<ScreenApiResponse>.toPreparePurchase() = map { response ->
    }

    /**
     * This is the same mapping as toPaymentInfo. Here the nulls reach the caller, and
     * toPhonePurchaseInfo below does the same.
     */
    private fun Flow<ScreenApiResponse>.toPaymentInfoNullable(): Flow<PaymentInfo?> {
        return map { response ->
            response.paymentInfo?.toPaymentInfo()
        }
    }

    private fun Flow<ScreenApiResponse>.toPhonePurchaseInfo(): Flow<PaymentInfo?> {
        return map { response ->
            response.paymentInfo?.toPaymentInfo()
        }
    }

    /**
     * Holds the product id being searched for. getPaymentMethods builds one for each element
     * response.
     */
    private class PaymentMethodsSuspendLambda(
        private val productId: String
    ) {

        fun pickPaymentMethods(
            products: ProductListResponse?,
            otherProducts: ProductListResponse?
        ): List<PaymentMethod> {
            // Products come before other products in the joined list, so the entry from products
            // wins when both hold the id. For example, ids [a, b] and [b] pick the first b.
            val productResponse = (products?.items.orEmpty() + otherProducts?.items.orEmpty())
                .firstOrNull { it.id == productId }
            // No matching product, or a product without payment methods, gives an empty list
            // rather than null.
            return productResponse?.paymentMethods?.toPaymentMethodList().orEmpty()
        }
    }

}
