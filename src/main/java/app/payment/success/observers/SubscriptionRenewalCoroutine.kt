/*
 * Collects renewal info for a subscription product, converts each emission with periodsConverter
 * into resultData, and sends flow errors to onError.
 */
package app.payment.success.observers

import app.billing.product.SubscriptionProduct
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel

internal suspend fun PaymentSuccessViewModel.loadSubscriptionRenewal(product: SubscriptionProduct) {
    renewalInfoUseCase(product)
        .catch { onError(it) }
        .collect {
            resultData.value = periodsConverter.convert(it)
        }
}
