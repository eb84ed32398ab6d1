/*
 * Names the statuses the authenticator API reports, written and read by their constant names since
 * none carries a custom serial name.
 */
package ru.fenvinor.sdk.domain.oldEntity.response.authenticator

import kotlinx.serialization.Serializable

@Serializable
public enum class AuthentificatorApiStatus {
    /**
     * AuthTaskResponse takes this status when its input has none.
     */
    UNKNOWN,
    AUTH_TASK_IS_GENERATED,
    ACCOUNT_EXISTS,
    ACCOUNT_DOES_NOT_EXIST,
    SUCCESSFUL_LOGIN,
    SUCCESSFUL_REGISTRATION,
    INCORRECT_PASSWORD,
    ACCESS_DENIED_FOR_DEVICE,
    USER_NOT_FOUND,
    INVALID_ACCOUNT_CHECK_TOKEN,
    EMAIL_CONFIRMATION_IS_SENT,
    PHONE_CONFIRMATION_IS_SENT,
    PHONE_SUCCESSFULLY_CONFIRMED,
    INVALID_PHONE_CONFIRMATION_CODE,
    INVALID_PERSISTENT_TOKEN
}
