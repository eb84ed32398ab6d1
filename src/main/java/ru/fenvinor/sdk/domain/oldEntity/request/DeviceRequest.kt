/*
 * Serializable device description; all fields are required, and the extras type must itself be
 * serializable for this class to compile.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.DeviceExtrasModel

@Serializable
data class DeviceRequest(
    val deviceId: String,
    val extras: DeviceExtrasModel,
    val manufacturer: String,
    val model: String,
    val software: String,
)
