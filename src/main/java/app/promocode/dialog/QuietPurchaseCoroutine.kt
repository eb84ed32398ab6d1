/*
 * Runs a promo-code purchase as a flow on the view model, which reports its own start, errors and
 * success. Errors are converted, then sent to analytics, then handed to catchQuietPurchaseError.
 * Each successful purchase is tracked and posts the promo info to purchaseResult.
 */
package app.promocode.dialog

import app.billing.product.Product
import app.domain.download.PromocodeInfo
import app.image.loader.wrapErrors
import app.eldaren.element.BaseElement
import app.eldaren.element.NullSafeStringMapper
import app.mapper.toEldarenProduct
import app.mapper.trackAnalyticsError
import app.view.extensions.successWithValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import sdk.api.methods.ApiMethod

private suspend fun CommonEnterPromocodeViewModel.quietPurchaseCoroutine(
    promocodeValue: String,
    elementType: ElementType,
    product: Product,
    paymentMethodType: PaymentMethodType,
    analyticsParams: BaseElement,
    promocodeInfo: PromocodeInfo
) {
    // Order matters. wrapErrors runs before trackAnalyticsError, so analytics sees converted
    // errors. catch comes last and only sees upstream failures, so each error is tracked before it
    // is handled.
    purchaseUseCase
        .moviesUseCase(promocodeValue, elementType, product, paymentMethodType)
        .onStart { onQuietPurchaseStart() }
        .wrapErrors(allErrorConverter)
        .trackAnalyticsError(
            analytics,
            analyticsParams,
            NullSafeStringMapper.joined("settings"),
            ApiMethod.PURCHASE
        )
        .catch { error -> catchQuietPurchaseError(error) }
        .collect { info ->
            analytics.trackPurchase(
                action = "complete",
                element = analyticsParams,
                product = product.toEldarenProduct(),
                paymentMethod = paymentMethodType.value,
                purchaseId = info.id
            )
            // The posted value is the promo info passed in, not the purchase info; the purchase id
            // goes only to analytics.
            purchaseResult.successWithValue(promocodeInfo)
        }
}
