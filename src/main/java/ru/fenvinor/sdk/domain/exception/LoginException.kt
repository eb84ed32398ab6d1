/*
 * Defines an unchecked exception that hands its message to RuntimeException, with a status
 * parameter defaulting to UNKNOWN.
 */
package ru.fenvinor.sdk.domain.exception

import ru.fenvinor.sdk.domain.oldEntity.response.authenticator.AuthentificatorApiStatus

class LoginException(
    message: String?,
    status: AuthentificatorApiStatus = AuthentificatorApiStatus.UNKNOWN,
) : RuntimeException(message)
