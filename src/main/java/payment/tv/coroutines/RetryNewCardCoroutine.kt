/*
 * Starts the purchase again for the stored product and does nothing when the product is null.
 */
package payment.tv.coroutines

import kotlinx.coroutines.launch
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel

internal fun PaymentNewCardViewModel.retryNewCardCoroutine() = launch {
    product?.let { purchaseWithProduct(it) }
}
