/*
 * Represents a rail row that adds a subtitle, id and alias to the title and item list it passes up
 * to RailRowData. Equality and hashing cover all five values.
 */
package app.about.panel

import app.recycler.rail.row.RailRowData

class SeasonRowItem<T>(
    override var title: String?,
    val subTitle: String?,
    override var items: List<T>,
    val id: String?,
    val alias: String?
) : RailRowData<T>(title = title, items = items) {

    override fun toString(): String =
        "SeasonRowItem(" +
                "title=$title, " +
                "subTitle=$subTitle, " +
                "items=$items, " +
                "id=$id, " +
                "alias=$alias" +
                ")"

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            // Items compare by list equality, meaning the same elements in the same order; the
            // type argument is not checked.
            other is SeasonRowItem<*> &&
                    title == other.title &&
                    subTitle == other.subTitle &&
                    items == other.items &&
                    id == other.id &&
                    alias == other.alias
        }

    /**
     * Nullable fields hash through Kotlin's null-safe hashCode, which yields 0 for null; because
     * title and items are var, the hash follows their current values.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + subTitle.hashCode()
        result = result * 31 + items.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + alias.hashCode()
        return result
    }
}
