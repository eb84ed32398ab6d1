/*
 * Turns a thrown error into a screen-ready exception carrying an image, title, description, footer
 * and, for API status errors, an error-code line. The public convertError hands work to a private
 * extension on ScreenApiErrorConverter. In the status branch, unqualified resources and
 * uiCallCenter therefore resolve to that converter's properties, while the IOException branch
 * reaches this class's own through this@AllErrorConverter. hasContent picks between
 * ScreenException and SimpleScreenException, and any other throwable is returned unchanged.
 */
package ru.fenvinor.ui.common.converters

import app.core.resources.ResourceManager as Marker
import app.error.code.ApiErrorCode
import app.error.screen.ScreenException
import app.error.screen.SimpleScreenException
import java.io.IOException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class AllErrorConverter(
    private val resources: Marker,
    private val uiCallCenter: UiCallCenter,
    private val screenApiErrorConverter: ScreenApiErrorConverter,
) {

    private fun ScreenApiErrorConverter.convertError(throwable: Throwable, hasContent: Boolean) =
        when (throwable) {
            is ScreenApiStatusException -> {
                // здесь resources и uiCallCenter берутся из ScreenApiErrorConverter
                val code = ApiErrorCode.values().find { throwable.statusCode == it.code } ?: ApiErrorCode.UNKNOWN_ERROR
                val title = resources.getString(code.titleRes)
                val description = resources.getString(code.descriptionRes)
                val phone = uiCallCenter.formatPhoneWithRegion()
                // The footer template gets the phone with its region suffix, so the wording
                // follows the user's country.
                val footerDescription = resources.getFormattedString(code.footerRes, phone)
                val codeDescription = resources.getFormattedString(R.string.screen_api_error_code_template, code.code)
                // Both shapes get the same texts and code line and differ only in image: the
                // general-error image when hasContent is true, the empty-state image otherwise.
                if (hasContent) {
                    ScreenException(
                        imageRes = R.drawable.image_general_error_something_went_wrong,
                        title = title,
                        description = description,
                        footer = footerDescription,
                        cause = throwable,
                        errorCode = codeDescription
                    )
                } else {
                    SimpleScreenException(
                        imageRes = R.drawable.image_empty_state_something_went_wrong,
                        title = title,
                        description = description,
                        footer = footerDescription,
                        cause = throwable,
                        errorCode = codeDescription
                    )
                }
            }
            is IOException -> {
                // Qualified to use this class's own injected dependencies. This branch attaches no
                // error code, since there is no status code to show.
                val title = this@AllErrorConverter.resources.getString(R.string.global_error_no_internet_title)
                val description = this@AllErrorConverter.resources.getString(R.string.global_error_no_internet_description)
                // The template receives the call center email first and the phone with region
                // second, so argument order must match the string resource.
                val footerDescription = this@AllErrorConverter.resources.getFormattedString(
                    R.string.screen_api_error_code_undefined_problem,
                    this@AllErrorConverter.uiCallCenter.callCenterEmail,
                    this@AllErrorConverter.uiCallCenter.formatPhoneWithRegion()
                )
                if (hasContent) {
                    ScreenException(
                        imageRes = R.drawable.image_general_error_no_network,
                        title = title,
                        description = description,
                        footer = footerDescription,
                        cause = throwable
                    )
                } else {
                    SimpleScreenException(
                        imageRes = R.drawable.image_general_error_no_network,
                        title = title,
                        description = description,
                        footer = footerDescription,
                        cause = throwable
                    )
                }
            }
            else -> throwable
        }

    /**
     * hasContent defaults to true, so callers that omit it get ScreenException.
     */
    fun convertError(
        throwable: Throwable,
        hasContent: Boolean = true,
    ): Throwable = screenApiErrorConverter.convertError(throwable, hasContent)
}
