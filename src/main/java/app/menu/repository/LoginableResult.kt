package app.menu.repository

import ru.fenvinor.sdk.domain.oldEntity.response.NotificationResponse

/**
 * @property isSuccessful flag to indicate that result was successful
 * @property notification information to display to a user
 */
data class LoginableResult(
    val isSuccessful: Boolean,
    val notification: NotificationResponse? = null
)
