/*
 * A serializable request pairing an account check token with a confirmation code, both as strings.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneConfirmationRequest(
    val accountCheckToken: String,
    val code: String
)
