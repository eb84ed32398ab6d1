package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * The user's settings kept by the server; values are strings ("true"/"false").
 */
@Serializable
data class UserPreferencesResponse(
    val isShowScoreAllowed: String? = null,
)
