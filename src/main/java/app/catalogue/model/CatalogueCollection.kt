/*
 * Defines one catalogue collection: its details element, the items shown in it and the
 * collection's total size.
 */
package app.catalogue.model

import app.catalogue.state.CatalogueElement

data class CatalogueCollection(
    val details: CatalogueElement.CollectionElement,
    val items: List<CatalogueElement>,
    val totalSize: Int,
)
