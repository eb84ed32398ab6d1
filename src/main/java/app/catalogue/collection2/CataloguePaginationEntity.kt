/*
 * Groups a list of collections with separate total and incoming counts.
 */
package app.catalogue.collection2

data class CataloguePaginationEntity(
    val items: List<CatalogueCollectionEntity>,
    val totalSize: Int,
    val incomingSize: Int
)
