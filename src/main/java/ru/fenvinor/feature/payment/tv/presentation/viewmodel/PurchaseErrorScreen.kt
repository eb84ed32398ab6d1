package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.billing.product.Product
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

/**
 * What the payment screens do when a purchase of [product] by [method] fails: the failure goes to
 * the payment analytics, and the error screen made of it is shown on the main thread.
 */
internal suspend fun showPurchaseError(
    error: Throwable,
    args: PaymentScreenArgs,
    product: Product,
    method: PaymentMethodType,
    navigator: PaymentScreenListener,
    analyticsInteractor: PaymentAnalyticsInteractor,
    purchaseErrorConverter: PurchaseErrorConverter,
) {
    analyticsInteractor.trackPurchaseError(args.elementId, product.id, error)
    val screenError = purchaseErrorConverter.createErrorScreen(error)
    withContext(Dispatchers.Main) {
        (navigator as PaymentScreenNavigator).showPaymentErrorScreen(args, product, method, screenError)
    }
}
