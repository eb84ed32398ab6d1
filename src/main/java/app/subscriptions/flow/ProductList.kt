/*
 * Wraps a list of subscription products in a single holder object.
 */
package app.subscriptions.flow

import app.billing.product.Product.SubscriptionProduct

class ProductList(val products: List<SubscriptionProduct>)
