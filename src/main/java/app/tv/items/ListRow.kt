/*
 * Sealed list rows sharing a title and drawable icon; subclasses carry a ContentItem or an integer
 * id.
 */
package app.tv.items

import androidx.annotation.DrawableRes
import app.catalogue.state.ContentItem

sealed class ListRow(val title: String, @DrawableRes val iconRes: Int) {

    class ShelfRow(
        val collection: ContentItem,
        name: String,
        @DrawableRes iconRes: Int
    ) : ListRow(name, iconRes)

    /**
     * Same fields as ShelfRow; only the subclass type tells them apart, for example in a when.
     */
    class CollectionRow(
        val collection: ContentItem,
        name: String,
        @DrawableRes iconRes: Int
    ) : ListRow(name, iconRes)

    class IdRow(val rowId: Int, name: String, @DrawableRes iconRes: Int) : ListRow(name, iconRes)
}
