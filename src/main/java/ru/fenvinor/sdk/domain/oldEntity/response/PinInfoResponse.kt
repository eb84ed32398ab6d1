/*
 * Serializable response carrying a single pin value as a string.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PinInfoResponse(
    val pin: String
)
