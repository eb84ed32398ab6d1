package app.settings.tv

import app.activation.phone.ActivationFlagCache
import app.activation.phone.LiveContentCache
import app.activation.phone.PhoneChangeCache
import app.content.flags.ContentTypeState
import app.content.promo.settings.PromoInfoCache
import app.feature.api.track.LiveElement
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType

/**
 * What the sport tab takes from the settings side: the caches that activation, phone change and
 * the settings panel report through, and the screens that sport opens (payment, sport player,
 * game and live event).
 */
interface SettingsTabProvider {

    /** Emits when a device connection or activation succeeded, so the sport rows reload. */
    val activationFlagCache: ActivationFlagCache

    /** Opens or closes the settings panel beside the sport tab. */
    val settingsScope: PromoInfoCache

    /** The result of a purchase made from the sport tab. */
    val viewModelFactory: ContentTypeState

    /** Phone change states of the sport activation. */
    val settingsStore: PhoneChangeCache

    /** The live content selected after a sport activation. */
    val preferences: LiveContentCache

    fun openPayment(
        elementId: String,
        elementType: ElementType,
        consumptionMode: ConsumptionMode?,
        sourceUrl: String,
        isPurchaseInfoEnabled: Boolean
    )

    fun openSportPlayer(element: LiveElement)

    /** Opens the game card. */
    fun select(id: String)

    /** Opens the live event card. */
    fun unselect(id: String)
}
