/*
 * Groups catalogue collections, each carrying its items plus a totalSize held separately from the
 * list's own size.
 */
package app.content.card2

import app.catalogue.hover.CommonCatalogueData
import app.catalogue.state.ContentItem

data class HoverEntity(
        val items: List<InnerCollection>,
        val totalSize: Int
) {

       data class InnerCollection(
               val commonData: CommonCatalogueData,
               val items: List<ContentItem>,
               val totalSize: Int
       ) {
               /**
                * Copied from commonData.name at construction; as a body property it is left out of
                * equals, hashCode and copy.
                */
               val title: String = commonData.name
       }
}
