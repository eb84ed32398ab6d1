/*
 * Turns an error caught during the splash flow into a Throwable the screen can show, and returns
 * it rather than throwing it. Texts come from the resource manager, and the support phone in the
 * footer comes from UiCallCenter.
 */
package ru.fenvinor.feature.splash.common.converter

import java.io.IOException
import app.core.resources.ResourceManager as ResourcesProvider
import app.error.screen.SimpleScreenException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

/**
 * Конвертер ошибок сплэш скрина: статусные и сетевые ошибки передаются общему конвертеру,
 * остальные показываются как неизвестная ошибка
 */
@InjectConstructor
internal class SplashErrorConverter(
    private val resourceManager: ResourcesProvider,
    private val uiCallCenter: UiCallCenter,
    private val allErrorConverter: AllErrorConverter
) {
    /**
     * Matching uses is, so subclasses count too. A java.net.SocketTimeoutException is an
     * IOException and goes to AllErrorConverter with false. An IllegalStateException falls to else
     * and is wrapped, with the original kept as cause so its stack trace survives.
     */
    fun convertError(throwable: Throwable): Throwable =
        when (throwable) {
            is ScreenApiStatusException, is IOException ->
                allErrorConverter.convertError(throwable, false)

            else -> SimpleScreenException(
                imageRes = R.drawable.image_empty_state_something_went_wrong,
                title = resourceManager.getString(R.string.global_error_unknown_title),
                description = resourceManager.getString(R.string.global_error_unknown_description),
                footer = resourceManager.getFormattedString(
                    R.string.screen_api_error_code_undefined_footer,
                    uiCallCenter.supportPhone
                ),
                cause = throwable
            )
        }
}
