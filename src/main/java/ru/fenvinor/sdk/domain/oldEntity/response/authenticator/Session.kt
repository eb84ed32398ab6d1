/*
 * Serializable session credentials; decoding throws if any of the three required string fields is
 * missing.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val accessKey: String,
    val persistentToken: String,
    val sessionId: String
)
