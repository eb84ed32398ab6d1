/*
 * Sorts Subscription elements by their isBundle flag alone.
 */
package app.subscriptions.purchased

import java.util.Comparator
import subscription.model.Subscription

// Bundles come first
class ItemPriorityComparator<T> : Comparator<T> {

    /**
     * Negated flags make bundles false, which sorts before true.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(!(o1 as Subscription).isBundle, !(o2 as Subscription).isBundle)
}
