/*
 * Converts every product of a ProductList with toSubscriptionUi, keeping their order, into one
 * SubscriptionPurchaseRow; an empty list gives an empty row.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.subscription.purchase.SubscriptionPurchaseRow
import app.subscriptions.flow.ProductList
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsPurchaseUiConverter(
    private val productUiConverter: ProductUiConverter,
) {

    fun toPurchaseItems(purchases: ProductList) = SubscriptionPurchaseRow(
        purchases.products.map { productUiConverter.toSubscriptionUi(it) }
    )
}
