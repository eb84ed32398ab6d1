/*
 * Identity fields shared by hover entries; EMPTY has blank strings, UNKNOWN type and isSport
 * false.
 */
package app.catalogue.hover

import ru.fenvinor.sdk.domain.entity.ElementType

data class CommonCatalogueData(
    val id: String,
    val name: String,
    val type: ElementType,
    val alias: String,
    val isSport: Boolean = false
) {
    companion object {
        @JvmField
        val EMPTY = CommonCatalogueData("", "", ElementType.UNKNOWN, "")
    }
}
