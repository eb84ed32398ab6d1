/*
 * Holds the mapped rail items and an optional title for the row.
 */
package app.search.tv.ui

import app.rail.items.CatalogueItemBase

data class UiSearchResult(
    val items: List<CatalogueItemBase>,
    val title: String?
)
