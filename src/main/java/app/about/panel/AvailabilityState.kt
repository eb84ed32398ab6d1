/*
 * Availability variants of the about page. The inherited button getter returns primaryButton, so
 * Unavailable has no button and shows only its label.
 */
package app.about.panel

import app.about.panel.AboutState.Button2 as Button

sealed class AvailabilityState : AboutState() {

    open val primaryButton: Button? = null
    /**
     * This routes AboutState.button through primaryButton, so callers of the base type see each
     * subclass's override.
     */
    override val button: Button?
        get() = primaryButton
    open val label: UiLabelModel? = null

    data class Watch(
        override val primaryButton: Button,
    ) : AvailabilityState()

    data class Unavailable(
        override val label: UiLabelModel,
    ) : AvailabilityState()

    data class Svod(
        override val primaryButton: Button,
        override val label: UiLabelModel?,
    ) : AvailabilityState()

    data class Tvod(
        override val primaryButton: Button,
    ) : AvailabilityState()
}
