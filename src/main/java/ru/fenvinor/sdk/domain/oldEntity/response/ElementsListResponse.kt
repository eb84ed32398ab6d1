/*
 * Serializable wrapper for a list of element responses; a missing items key decodes as null.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
class ElementsListResponse(
    val items: List<ElementResponse>? = null,
)
