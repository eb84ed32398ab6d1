/*
 * Serializable wrapper that holds one PinInfoResponse under the pinInfo key.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PinResponse(
    val pinInfo: PinInfoResponse
)
