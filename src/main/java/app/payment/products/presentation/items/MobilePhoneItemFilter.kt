/*
 * Matches only items that are MobilePhone payment sources, ignoring the list and position.
 */
package app.payment.products.presentation.items

import app.payment.sources.PaymentSource.MobilePhone

object MobilePhoneItemFilter : (Any, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is MobilePhone
    }
}
