package app.menu.repository

import app.domain.payment.LoyaltyProgram
import app.domain.payment.OrderKind
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentMethod
import app.domain.payment.PaymentStatus
import app.domain.payment.TransactionInfo
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

/** Payment methods, card payments, purchase orders and their status. */
interface PaymentRepository {

    fun getPaymentMethods(elementId: String, productId: String): Flow<List<PaymentMethod>>

    fun getPaymentStatus(paymentToken: String): Flow<PaymentStatus>

    fun payByLinkedCard(price: BigDecimal): Flow<PaymentInfo>

    fun purchase(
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
    ): Flow<TransactionInfo>

    fun removeCreditCard(cardId: String, paymentMethod: PaymentMethodType): Flow<Unit>
}
