package payment.tv.coroutines

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel

internal fun PaymentNewCardViewModel.retryNewCardCoroutine() = launch {
    // When product is null nothing is purchased and the launched coroutine finishes at once.
    product?.let { purchaseWithProduct(it) }
}
