/*
 * A serializable request carrying an email together with the identifier and result of an auth
 * task.
 */
package ru.fenvinor.sdk.domain.oldEntity.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckEmailRequest(
    val email: String,
    val authTaskId: String,
    val authTaskResult: String
)
