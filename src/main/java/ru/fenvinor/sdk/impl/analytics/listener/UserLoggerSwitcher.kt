package ru.fenvinor.sdk.impl.analytics.listener

import app.analytics.logger.RemoteLogger
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import toothpick.InjectConstructor

/**
 * Toothpick supplies the RemoteLogger.
 */
@InjectConstructor
class UserLoggerSwitcher(
    private val logger: RemoteLogger
) : ScreenApiStatusResponseListener {

    /** Every status answer carries the server's logger switch: the remote logger follows it. */
    override fun handleOnLoggerStateChanged(response: StatusResponse) {
        response.uiScreenInfo?.let { logger.enabled = it.isLoggerEnable() }
    }
}
