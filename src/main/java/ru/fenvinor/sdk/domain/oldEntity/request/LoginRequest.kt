/*
 * Serializable login payload that nests a DeviceRequest; code defaults to null, so decoded input
 * may leave it out.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val accountCheckToken: String,
    val password: String,
    val device: DeviceRequest,
    val code: String? = null,
)
