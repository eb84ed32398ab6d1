/*
 * Predicate over item, list and index, true only for PurchaseItem.Free items.
 */
package app.mapper

import app.subscription.purchase.PurchaseItem

object IsThirdGroupItemPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, list: List<Any>, index: Int) = item is PurchaseItem.Free
}
