/*
 * Serializable wrapper that nests one required genre response under its element field.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class GenreHolderResponse(
    val element: GenreResponse,
)
