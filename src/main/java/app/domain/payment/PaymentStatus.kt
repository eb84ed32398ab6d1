/*
 * Reports an order status, a nullable error reason code and loyalty strings.
 */
package app.domain.payment

data class PaymentStatus(
    val transactionStatus: OrderStatus,
    val errorReasonCode: Int?,
    val linkedCardLoyalties: List<String>
)
