package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Retryable
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

/** The config last received from the server. */
interface IConfigPreferences : Retryable {
    fun getConfig(): ConfigModel?
}
