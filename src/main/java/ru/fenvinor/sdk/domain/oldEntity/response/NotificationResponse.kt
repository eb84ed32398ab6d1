package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A notification the server sends with the login answer, shown to the user as a landing:
 * [layoutUrl1280] is the layout for 1280-wide screens, [layoutUrl] the fallback.
 */
@Serializable
data class NotificationResponse(
    val id: String,
    val type: String? = null,
    val alias: String? = null,
    val layoutUrl: String? = null,
    val layoutUrl1280: String? = null,
    val audioUrl: String? = null,
    val audioLoop: Boolean? = null,
    val actions: List<ActionResponse>? = null
)
