/*
 * Checks a phone number typed on the TV screen and throws ScreenException with a localized title
 * when it fails. validatePhone strips the input to digits and checks the length rule first. Only
 * when the length passes, and a Russian number is required, does it ask libphonenumber whether the
 * number is valid for Russia.
 */
package ru.fenvinor.ui.tv.converters

import app.error.screen.ScreenException
import app.core.resources.ResourceManager as Marker
import app.view.extensions.onlyDigits
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import ru.fenvinor.core.providers.resources.ResourceDataManager
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class EnteredPhoneChecker(
    private val resourceManager: Marker,
) {

    /**
     * Returns normally when the number passes. Null input becomes an empty digit string, which
     * fails the length rule and throws the too-short message.
     */
    @Throws(ScreenException::class)
    fun validatePhone(phone: String?, requiredRusPhone: Boolean) {

        fun firstIsSeven(str: String): Boolean {
            return str.startsWith("7")
        }

        // A leading 7 needs exactly 11 digits, as in 79123456789. Any other start needs at least
        // 9, so 89123456789 also passes.
        fun isPhoneLengthValid(str: String): Boolean {

            return if (firstIsSeven(str)) {
                str.length == 11
            } else {
                str.length >= 9
            }
        }

        fun getErrorText(isNotEnough: Boolean, isForceRus: Boolean): String? {
            return when {
                // The flag is true when the length passes, so this branch fires when the length
                // check fails, and it takes priority over the region check.
                !isNotEnough -> (resourceManager as ResourceDataManager).getString(R.string.phone_checker_add_error_number_too_short)
                isForceRus && !isRussianPhone(phone) -> {
                    (resourceManager as ResourceDataManager).getString(R.string.phone_checker_add_error_not_russian_number)
                }
                else -> null
            }
        }

        val onlyDigits = phone?.onlyDigits ?: ""
        val isNotEnough = isPhoneLengthValid(onlyDigits)
        getErrorText(isNotEnough, requiredRusPhone)?.let { errorMessage ->
            throw ScreenException(
                title = errorMessage,
                description = (resourceManager as ResourceDataManager).getString(R.string.global_empty_line),
                footer = "",
                cause = null,
            )
        }
    }

    /**
     * Applies the same rule as the local check inside validatePhone, but strips non-digits itself,
     * so callers can pass formatted text.
     */
    fun isPhoneLengthValid(phone: String): Boolean {
        val onlyDigits = phone.onlyDigits

        return if (onlyDigits.startsWith("7")) {
            onlyDigits.length == 11
        } else {
            onlyDigits.length >= 9
        }
    }

    /**
     * Receives the original text, not the stripped digits. Null, empty or unparsable text counts
     * as not Russian; otherwise the number must be valid for region RU.
     */
    private fun isRussianPhone(str: String?): Boolean {

        fun isValidForRegion(): Boolean {
            if (str.isNullOrEmpty()) return false
            val util = PhoneNumberUtil.getInstance()

            return try {
                val russianNumber = util.parse(str, "RU")
                util.isValidNumberForRegion(russianNumber, "RU")
            } catch (e: NumberParseException) {
                return false
            }
        }

        return isValidForRegion()
    }
}
