/*
 * Adapter predicate that accepts only Purchase.Tvod items and ignores the payloads and position.
 */
package app.payment.products.presentation.items

import app.sport.product.Purchase

internal object IsCellItemFilter : Function3<Any, List<Any>, Int, Boolean> {

    override fun invoke(item: Any, payloads: List<Any>, position: Int): Boolean {
        return item is Purchase.Tvod
    }
}
