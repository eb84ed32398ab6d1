/*
 * Decides item identity for diffing the catalogue list, so DiffUtil can recognise rows that keep
 * their identity but change content.
 */
package app.tv.catalogue.presentation

import app.rail.items.CatalogueElement
import app.recycler.adapter.ListDiffCallback

class CatalogueDiffCallback(
    oldItems: List<Any>,
    newItems: List<Any>
) : ListDiffCallback<Any>(oldItems, newItems) {

    override fun isSameItem(oldItem: Any, newItem: Any): Boolean {
        // Unequal items still count as the same row when both cast to CatalogueElement and their
        // ids are equal.
        return if (oldItem != newItem) {
            (oldItem as? CatalogueElement)?.id == (newItem as? CatalogueElement)?.id
        } else {
            true
        }
    }
}
