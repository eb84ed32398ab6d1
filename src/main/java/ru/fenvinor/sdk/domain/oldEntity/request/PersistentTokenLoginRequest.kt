/*
 * Serializable request body pairing a persistent token string with a DeviceRequest.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class PersistentTokenLoginRequest(
    val persistentToken: String,
    val device: DeviceRequest
)
