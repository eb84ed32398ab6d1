/*
 * Serializable request body carrying a phone number plus an auth task's id and result.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneRequest(
    val phone: String,
    val authTaskId: String,
    val authTaskResult: String,
)
