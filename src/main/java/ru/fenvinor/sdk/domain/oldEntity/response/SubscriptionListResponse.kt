/*
 * Serializable wrapper around a list of ElementResponse items.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * items has no default, so decoding input without it fails.
 */
@Serializable
data class SubscriptionListResponse(
    val items: List<ElementResponse>,
)
