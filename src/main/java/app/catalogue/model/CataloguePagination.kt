/*
 * Holds one page of catalogue collections with a total size and an incoming size.
 */
package app.catalogue.model

data class CataloguePagination(
    val items: List<CatalogueCollection>,
    val totalSize: Int,
    val incomingSize: Int,
)
