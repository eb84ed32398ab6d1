/*
 * Serializable user carrying only a required uid string, so decoding needs that field present.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val uid: String
)
