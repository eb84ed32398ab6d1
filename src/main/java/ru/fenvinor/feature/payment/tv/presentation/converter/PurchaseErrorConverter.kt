/*
 * Turns a failed purchase's throwable into a ScreenException for the error screen. Both builders
 * choose the screen's code line by the throwable's type. A status exception gives a formatted
 * code. An IOException goes to the shared AllErrorConverter. Anything else gives the unknown-error
 * text. The card builder swaps image and texts for a failed program confirmation, while the phone
 * builder keeps the generic ones and carries the phone. Both share the lazily built call-center
 * text.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter

import app.core.resources.ResourceManager as Marker
import app.error.screen.SberbankScreenException
import app.error.screen.ScreenException
import java.io.IOException
import ru.fenvinor.sdk.domain.exception.FailedConfirmSberbankProgramException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class PurchaseErrorConverter(
    private val resourceManager: Marker,
    private val uiCallCenter: UiCallCenter,
    private val allErrorConverter: AllErrorConverter
) {

    fun createErrorScreen(throwable: Throwable): ScreenException {
        // The flag picks the image and texts below and is also handed to the screen by both
        // branches that build a SberbankScreenException.
        val isFailedConfirm = throwable is FailedConfirmSberbankProgramException
        val errorImageRes: Int
        val title: String
        val description: String
        if (isFailedConfirm) {
            errorImageRes = R.drawable.image_sber_spasibo_198
            title = resourceManager.getString(R.string.payment_sber_error_screen_title)
            description = resourceManager.getString(R.string.payment_sber_error_screen_description)
        } else {
            errorImageRes = R.drawable.icon_payment_error
            title = resourceManager.getString(R.string.payment_error_title)
            description = resourceManager.getString(R.string.payment_error_description)
        }
        return when (throwable) {
            is ScreenApiStatusException -> {
                // For example, a status code of 500 becomes the argument of the global_error_code
                // template, and the result is shown as the code line.
                val errorCode = resourceManager.getFormattedString(R.string.global_error_code, throwable.statusCode)
                SberbankScreenException(errorImageRes, errorCode, isFailedConfirm, title, description, callCenterText, throwable)
            }
            is IOException -> {
                // IO failures reuse the app-wide conversion. The cast needs that converter to
                // return a ScreenException for an IOException, or a ClassCastException is thrown.
                allErrorConverter.convertError(throwable) as ScreenException
            }
            else -> {
                // Any other throwable, including the failed-confirm one unless it is also a status
                // or IO exception, shows the unknown-error text in place of a code.
                val unknown = resourceManager.getString(R.string.global_error_unknown)
                SberbankScreenException(errorImageRes, unknown, isFailedConfirm, title, description, callCenterText, throwable)
            }
        }
    }

    /**
     * Works like createErrorScreen for the phone payment, but always uses the generic image and
     * texts with the failed-confirm flag false, and hands the phone to the screen.
     */
    fun createPhoneErrorScreen(phone: String, throwable: Throwable): ScreenException {
        return when (throwable) {
            is ScreenApiStatusException -> {
                val errorCode = resourceManager.getFormattedString(R.string.global_error_code, throwable.statusCode)
                SberbankScreenException(
                    R.drawable.icon_payment_error, errorCode, false,
                    resourceManager.getString(R.string.payment_error_title),
                    resourceManager.getString(R.string.payment_error_description),
                    callCenterText, throwable, phone
                )
            }
            is IOException -> {
                allErrorConverter.convertError(throwable) as ScreenException
            }
            else -> {
                val unknown = resourceManager.getString(R.string.global_error_unknown)
                SberbankScreenException(
                    R.drawable.icon_payment_error, unknown, false,
                    resourceManager.getString(R.string.payment_error_title),
                    resourceManager.getString(R.string.payment_error_description),
                    callCenterText, throwable, phone
                )
            }
        }
    }

    /**
     * Built on first use and then kept for this converter's life, so the call-center phone and
     * config text are read once for every screen built here.
     */
    val callCenterText: String by lazy {
        resourceManager.getFormattedString(
            R.string.global_error_call_center,
            uiCallCenter.formatPhoneWithRegion(),
            uiCallCenter.configText
        )
    }
}
