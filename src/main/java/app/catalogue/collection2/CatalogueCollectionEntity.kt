/*
 * Holds one catalogue collection; totalSize is stored apart from items, so nothing here ties it to
 * items.size.
 */
package app.catalogue.collection2

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

data class CatalogueCollectionEntity(
    val id: String,
    var title: String,
    val alias: String,
    val type: ElementType,
    val cover: String,
    val items: List<CatalogueElementEntity>,
    val totalSize: Int,
    val isSport: Boolean
)
