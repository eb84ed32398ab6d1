/*
 * Carries only a status and an optional message; a missing status decodes as UNKNOWN.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneConfirmationResponse(
    val status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
    val message: String? = null
)
