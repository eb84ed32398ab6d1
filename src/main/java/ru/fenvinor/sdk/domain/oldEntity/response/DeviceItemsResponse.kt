/*
 * Lists the account's devices; a missing items key decodes as empty.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class DeviceItemsResponse(
    val items: List<DeviceResponse> = emptyList(),
)
