package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A genre of an element, shown by its [name].
 */
@Serializable
data class GenreResponse(
    val id: String,
    val name: String,
    val alias: String? = null,
)
