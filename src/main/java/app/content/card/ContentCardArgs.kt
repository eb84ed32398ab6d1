/*
 * Holds a content card's id, element type and optional cover URL.
 */
package app.content.card

import ru.fenvinor.sdk.domain.entity.ElementType

data class ContentCardArgs(
    val id: String,
    val type: ElementType,
    val basicCoverUrl: String?,
)
