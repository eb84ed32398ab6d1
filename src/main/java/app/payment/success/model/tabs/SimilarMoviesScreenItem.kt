/*
 * Pairs a section title with a list of similar cinema catalogue elements.
 */
package app.payment.success.model.tabs

import app.rail.items.CatalogueElement

data class SimilarMoviesScreenItem(
    val title: String,
    val similar: List<CatalogueElement.Cinema>
)
