/*
 * Serializable list of genre holders, each wrapping one genre; items has no default, so it must be
 * present.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class GenreListResponse(
    val items: List<GenreHolderResponse>,
)
