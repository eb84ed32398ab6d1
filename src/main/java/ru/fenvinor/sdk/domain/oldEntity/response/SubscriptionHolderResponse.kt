/*
 * Serializable wrapper around a single ElementResponse, which has no default, so decoding fails
 * when it is missing.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionHolderResponse(
    val element: ElementResponse
)
