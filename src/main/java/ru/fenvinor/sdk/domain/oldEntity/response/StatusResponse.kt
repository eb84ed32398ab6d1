package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * The part of every screen API answer that tells how the call went: [status] 0 is success, any
 * other value an error; the rest are read on every answer, error or not.
 */
@Serializable
data class StatusResponse(
    val status: Int,
    val callId: String? = null,
    val serviceInfo: ServiceInfoResponse? = null,
    val userInfo: UserInfoResponse? = null,
    val uiScreenInfo: UiScreenInfoResponse? = null,
) {
    fun isErrorStatus(): Boolean =
        status != STATUS_OK

    companion object {
        const val STATUS_OK = 0

        /** Session expired or not valid: the client has to log in again. */
        private val AUTH_ERROR_STATUSES = setOf(401, 403, 1011, 1012)

        @JvmStatic
        fun isAuthErrorStatus(status: Int?): Boolean = status in AUTH_ERROR_STATUSES
    }
}
