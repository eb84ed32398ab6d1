/*
 * Serializable wrapper that nests one PersonResponse under an element key.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PersonHolderResponse(
    val element: PersonResponse
)
