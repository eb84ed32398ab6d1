package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.billing.product.Product
import app.sport.product.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseConverter

class PaymentViewModel(
    private val mapper: PurchaseConverter,
    productFlow: Flow<Product?>
) {
    /**
     * A null product maps to a null purchase without calling the converter.
     */
    val purchaseFlow: Flow<Purchase?> = productFlow.map { value ->
        value?.let { mapper.toPurchase(it) }
    }
}
