/*
 * Carries three required, non-null authentication strings decoded from a serialized response.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoResponse(
	val sessionToken: String,
	val accessKey: String,
	val persistentToken: String
)
