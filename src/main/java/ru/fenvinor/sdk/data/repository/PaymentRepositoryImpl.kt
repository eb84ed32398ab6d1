package ru.fenvinor.sdk.data.repository

import app.core.common.util.ext.data.mapping.response.converter.toPaymentInfo
import app.core.common.util.ext.data.mapping.response.converter.toPaymentMethodList
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class PaymentRepositoryImpl {

    /**
     * Maps each response to its payment info, emitting null when the response carries none.
     */
    private fun Flow<ScreenApiResponse>.toPaymentInfo(): Flow<PaymentInfo?> {
        return map { it.paymentInfo?.toPaymentInfo() }
    }

    private fun Flow<ScreenApiResponse>.toPreparePurchase() = map { response ->
    }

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

    private class PaymentMethodsSuspendLambda(
        private val productId: String
    ) {

        fun pickPaymentMethods(
            products: ProductListResponse?,
            otherProducts: ProductListResponse?
        ): List<PaymentMethod> {
            // Products are searched before otherProducts, so when both hold the same id the entry
            // from products wins.
            val productResponse = (products?.items.orEmpty() + otherProducts?.items.orEmpty())
                .firstOrNull { it.id == productId }
            // Yields an empty list when both lists are null, no item matches, or the match has no
            // payment methods.
            return productResponse?.paymentMethods?.toPaymentMethodList().orEmpty()
        }
    }

}
