/*
 * Reports a purchase error with no product id and the context's own source URL, then puts the same
 * error into the value's error live data.
 */
package payment.tv.coroutines

import app.view.extensions.errorState

suspend fun PurchaseContext.preparePurchaseError(error: Throwable) {
    value
        .apply {
            analyticsInteractor.trackPurchaseError(
                sourceUrl = this@preparePurchaseError.sourceUrl,
                productId = null,
                error = error
            )
            errorLiveData.errorState(error)
        }
}
