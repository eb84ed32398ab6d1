package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/** The notifications of a service info block. */
@Serializable
data class NotificationListResponse(
    val items: List<NotificationResponse> = emptyList()
)
