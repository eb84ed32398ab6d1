/*
 * Serializable payload that carries only an account check token string.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class SendConfirmationRequest(
    val accountCheckToken: String,
)
