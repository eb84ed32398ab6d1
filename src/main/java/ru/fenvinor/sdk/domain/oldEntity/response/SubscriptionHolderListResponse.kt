/*
 * Serializable wrapper around a required items list of SubscriptionHolderResponse entries.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionHolderListResponse(
    val items: List<SubscriptionHolderResponse>
)
