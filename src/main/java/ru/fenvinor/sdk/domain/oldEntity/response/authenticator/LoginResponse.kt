/*
 * Login reply whose session and user stay null unless present, with status defaulting to UNKNOWN
 * when omitted.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val session: Session? = null,
    val status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
    val message: String? = null,
    val user: User? = null
)
