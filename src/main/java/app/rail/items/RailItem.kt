/*
 * Sealed set of rail entries: RowItem marks a row by rowId, and ShowAllItem is a data class that
 * also serves as a ContentItem.
 */
package app.rail.items

import ru.fenvinor.sdk.domain.entity.ElementType

sealed class RailItem: CatalogueItemBase() {
    class RowItem(val rowId: Int) : RailItem()
    data class ShowAllItem(
        override val id: String,
        override val type: ElementType,
        override val name: String = "",
        override val alias: String = ""
    ) : RailItem(), ContentItem
}
