/*
 * Turns a PlaybackException from the player into a screen error model, choosing image, title and
 * description by the exception's numeric error code. Every branch gets the same footer, which
 * holds a lazily resolved support phone, and the same formatted error-code string. Code 1006 gives
 * the no-network screen. Codes -1 and any other value give a generic something-went-wrong screen,
 * with different title and description texts.
 */
package ru.fenvinor.feature.player.tv.presentation.converters

import app.error.screen.ScreenException
import app.error.screen.SimpleScreenException
import app.image.loader.formatPhone as formatPhoneNumber
import app.core.resources.ResourceManager
import ru.fenvinor.feature.player.common.presentation.converters.PlaybackErrorConverter
import ru.fenvinor.sdk.domain.prefs.IUserPreferences
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.exceptions.PlaybackException

/**
 * The support phone is computed from the country code on first use and then cached. Later country
 * changes do not reach this instance.
 */
@InjectConstructor
class PlaybackErrorConverterImpl(
    private val resourceManager: ResourceManager,
    private val persistenceDataSource: IUserPreferences,
    private val configModel: ConfigModel
) : PlaybackErrorConverter {

    // Call center phone for the user's country, or the default support phone when the config has none
    private val supportPhone: String by lazy {
        (configModel.getCallCenterPhone(persistenceDataSource.countryCode)
            ?: resourceManager.getString(R.string.global_support_phone)).formatPhoneNumber()
    }

    /**
     * hasContent only affects the 1006 branch. Every other code always returns a ScreenException.
     */
    override fun convertPlaybackError(playbackException: PlaybackException, hasContent: Boolean): ScreenException {
        // Built before the when, so it is shared by all branches. It is also the first read of
        // supportPhone, which triggers the lazy lookup.
        val footer = resourceManager.getFormattedString(R.string.screen_api_error_code_undefined_footer, supportPhone)
        // Formats the raw integer code into the template. The code appears on the screen even when
        // the description does not mention it.
        val errorCode = resourceManager.getFormattedString(R.string.screen_api_error_code_template, playbackException.errorCode)

        return when (playbackException.errorCode) {
            // no network connection
            1006 -> {
                val title = resourceManager.getString(R.string.global_error_no_internet_title)
                val description = resourceManager.getString(R.string.global_error_no_internet_description)

                val image = R.drawable.image_general_error_no_network

                // Both classes get identical image, texts, cause and code. Only the exception type
                // depends on whether content is present.
                if (hasContent) {
                    ScreenException(
                        imageRes = image,
                        title = title,
                        description = description,
                        footer = footer,
                        cause = playbackException,
                        errorCode = errorCode
                    )
                } else {
                    SimpleScreenException(
                        imageRes = image,
                        title = title,
                        description = description,
                        cause = playbackException,
                        errorCode = errorCode,
                        footer = footer
                    )
                }
            }
            // unknown error code
            -1 -> {
                // Unlike the else branch, the description here does not include the numeric code.
                ScreenException(
                    imageRes = R.drawable.image_general_error_something_went_wrong,
                    title = resourceManager.getString(R.string.global_error_unknown),
                    description = resourceManager.getString(R.string.player_error_unknown_description),
                    footer = footer,
                    cause = playbackException,
                    errorCode = errorCode
                )
            }
            else -> {
                // Any code other than 1006 and -1 lands here, and that code is put into the
                // description text as well.
                ScreenException(
                    imageRes = R.drawable.image_general_error_something_went_wrong,
                    title = resourceManager.getString(R.string.player_error_title_playback_error),
                    description = resourceManager.getFormattedString(R.string.player_error_description_playback_error, playbackException.errorCode),
                    footer = footer,
                    cause = playbackException,
                    errorCode = errorCode
                )
            }
        }
    }
}
