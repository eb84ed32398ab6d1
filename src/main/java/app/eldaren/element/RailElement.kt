/*
 * Rail placement record with four nullable identifiers, a page and a position on that page, giving
 * value equality over all six fields.
 */
package app.eldaren.element

class RailElement(
    val elementId: String?,
    val railType: String?,
    val railAlias: String?,
    val collectionId: String?,
    val page: Int,
    val pagePosition: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RailElement) return false

        if (elementId != other.elementId) return false
        if (railType != other.railType) return false
        if (railAlias != other.railAlias) return false
        if (collectionId != other.collectionId) return false
        if (page != other.page) return false
        if (pagePosition != other.pagePosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elementId?.hashCode() ?: 0
        result = 31 * result + (railType?.hashCode() ?: 0)
        result = 31 * result + (railAlias?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        // The non-null page and pagePosition are added as their own values. For example, with
        // every string null, page 1 and position 2 give 31*(31*0+1)+2 = 33.
        result = 31 * result + page
        result = 31 * result + pagePosition
        return result
    }

    override fun toString(): String {
        return "EldarenRailElement(elementId=$elementId, railType=$railType, railAlias=$railAlias, collectionId=$collectionId, page=$page, pagePosition=$pagePosition)"
    }
}
