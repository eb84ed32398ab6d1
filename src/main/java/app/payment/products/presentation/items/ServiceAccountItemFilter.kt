/*
 * Matches only items of the imported PaymentSource account type, ignoring list and position.
 */
package app.payment.products.presentation.items

import app.payment.sources.PaymentSource.OkkoAccount

object ServiceAccountItemFilter : (Any, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is OkkoAccount
    }
}
