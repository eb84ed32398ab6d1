/*
 * Holds a decoded login-check reply; fields missing from the input fall back to null, or to an
 * UNKNOWN status.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
data class CheckLoginResponse(
    val accountCheckToken: String? = null,
    val status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
    val message: String? = null
)
