/*
 * Pairs an alias with the list of catalogue elements found for it.
 */
package app.search.model

import app.catalogue.state.CatalogueElement

data class SearchResult(
    val alias: String,
    val items: List<CatalogueElement>,
)
