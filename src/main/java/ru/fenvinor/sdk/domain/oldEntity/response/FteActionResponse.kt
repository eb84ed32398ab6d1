/*
 * Serializable record of four required strings describing an action; decoding fails if any field
 * is absent.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class FteActionResponse(
    val title: String,
    val description: String,
    val actionText: String,
    val imageUrl: String,
)
