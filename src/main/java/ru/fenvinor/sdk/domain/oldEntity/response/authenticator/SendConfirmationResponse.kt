/*
 * Decoded reply to sending a confirmation: status, optional message and optional resend delay in
 * milliseconds.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload decode to defaults: null, or UNKNOWN status.
 */
@Serializable
data class SendConfirmationResponse(
    val confirmationResendMillis: Long? = null,
    val status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
    val message: String? = null
)
