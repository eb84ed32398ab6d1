/*
 * Provides support contact texts: the country-specific call center phone from config with a
 * string-resource fallback, the config email, and a combined either-or line. Properties are
 * computed once at construction in declaration order. configText calls formatPhoneWithRegion,
 * which reads supportPhone, so supportPhone must stay declared before configText. The region
 * suffix is looked up from user preferences on each call.
 */
package ru.fenvinor.ui.common.models

import app.core.resources.ResourceManager as Marker
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.content.card2.CountryCode
import app.image.loader.formatPhone as formatPhoneNumber
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class UiCallCenter(
    private val resources: Marker,
    private val userDataSource: Focusable,
    configModel: ConfigModel,
) {

    /**
     * A null phone for the user's country falls back to the global support phone resource, and
     * either value is passed through formatPhone.
     */
    val supportPhone = configModel.getCallCenterPhone(
        userDataSource.countryCode
    ).let { phone ->
        phone ?: resources.getString(R.string.global_support_phone)
    }.formatPhoneNumber()

    val callCenterEmail = configModel.callCenterEmail

    val configText = resources.getFormattedString(
        R.string.global_or,
        formatPhoneWithRegion(),
        callCenterEmail
    )

    fun formatPhoneWithRegion(): String {
        // Only Kazakhstan and Russia add a localized name in parentheses, padded with spaces on
        // both sides. Any other country code leaves the phone without a suffix.
        val regionName = when(CountryCode.fromCode(userDataSource.countryCode)) {
            CountryCode.KAZAKHSTAN -> buildString {
                append(" (")
                append(resources.getString(R.string.kazakstan))
                append(") ")
            }
            CountryCode.RUSSIA -> buildString {
                append(" (")
                append(resources.getString(R.string.russia))
                append(") ")
            }
            else -> ""
        }
        return "$supportPhone$regionName"
    }

}
