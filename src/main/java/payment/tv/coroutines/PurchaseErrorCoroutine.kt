/*
 * Reports a purchase failure with the view model's source and current product id, then posts the
 * same error to the view model's state live data.
 */
package payment.tv.coroutines

import app.view.extensions.postError

suspend fun CatalogueCollectionOwner.purchaseError(error: Throwable) {
    value
        .let { viewModel ->
            viewModel.analyticsInteractor.trackPurchaseError(
                sourceUrl = viewModel.getSource(),
                productId = viewModel.product.id,
                error = error
            )
            viewModel.stateLiveData.postError(error)
        }
}
