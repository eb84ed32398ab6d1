package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A device connected to the user's account.
 */
@Serializable
data class DeviceResponse(
    val id: String,
    val name: String? = null,
    val type: String? = null,
)
