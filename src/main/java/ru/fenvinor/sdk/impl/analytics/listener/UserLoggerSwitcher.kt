package ru.fenvinor.sdk.impl.analytics.listener

import app.analytics.logger.RemoteLogger
import app.network.events.EventMarker
import toothpick.InjectConstructor

/**
 * Toothpick supplies the RemoteLogger; the class implements EventMarker with no body of its own.
 */
@InjectConstructor
class UserLoggerSwitcher(
    private val logger: RemoteLogger
) : EventMarker
