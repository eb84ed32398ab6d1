/*
 * Carries one authentication task as decoded by kotlinx.serialization; input without status or
 * message still decodes, with UNKNOWN and null in their place.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
public data class AuthTaskResponse(
    val algorithm: String,
    val authTaskId: String,
    val startValue: String,
    val iterationCount: Int,
    val status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
    val message: String? = null,
    val utcTimestamp: String,
)
