/*
 * Serializable list of ProductResponse items with an optional RestrictionReason.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import app.content.card2.RestrictionReason
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so input without items decodes to an empty list, and input without
 * emptyReason decodes to null.
 */
@Serializable
data class ProductListResponse(
    val items: List<ProductResponse> = listOf(),
    val emptyReason: RestrictionReason? = null
)
