/*
 * Wraps a list of collection catalogue elements as one screen item.
 */
package app.payment.success.model.tabs

import app.rail.items.CatalogueElement

data class CollectionsScreenItem(
    val items: List<CatalogueElement.Collection2>
)
