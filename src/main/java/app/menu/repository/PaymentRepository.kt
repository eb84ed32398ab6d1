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

    /** The provider's page for paying the element with a new card: its token and url. */
    fun getPaymentInfo(
        elementId: String,
        type: ElementType,
        paymentMethod: PaymentMethodType,
        price: String,
        priceCategory: String,
    ): Flow<PaymentInfo?>

    /** Charges the price to the phone's account; emits the payment to confirm by SMS. */
    fun payByPhone(price: BigDecimal, phone: String): Flow<PaymentInfo?>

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
