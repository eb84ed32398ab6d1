/*
 * Serializable record with one required id; decoding fails when it is absent.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceModel(
    val id: String
)
