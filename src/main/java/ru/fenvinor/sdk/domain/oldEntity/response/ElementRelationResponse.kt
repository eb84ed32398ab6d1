package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.UiType

/**
 * One related element of an element (a collection item, a child, the parent, a team ...);
 * [order] is its place among the relations when the server gives one.
 */
@Serializable
data class ElementRelationResponse(
    val element: ElementResponse,
    val order: Int? = null,
    /** How the related element is shown (a banner, the featured block ...), when the server says. */
    val uiType: UiType? = null,
)
