/*
 * Serializable action with a type and a name; element becomes null when the field is missing.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class ActionResponse(
    val type: String,
    val name: String,
    val element: ElementResponse? = null
)
