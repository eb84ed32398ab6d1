package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Facts about the server itself; [serverTime] is its clock in epoch milliseconds.
 */
@Serializable
data class ServiceInfoResponse(
    val serverTime: Long? = null,
    val notifications: NotificationListResponse? = null,
)
