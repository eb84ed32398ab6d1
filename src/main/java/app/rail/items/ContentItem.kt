package app.rail.items

import ru.fenvinor.sdk.domain.entity.ElementType

/**
 * Common contract for rail items: identity, alias, name and element type.
 */
interface ContentItem {

    val id: String

    val alias: String

    val name: String

    val type: ElementType
}
