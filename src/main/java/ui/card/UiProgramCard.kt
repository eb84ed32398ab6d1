/*
 * Immutable program card state; its single button may be null.
 */
package ui.card

data class UiProgramCard(
    val coverUrl: String,
    val name: String,
    val description: String,
    val cardButton: CardButton?,
    val hasHighFps: Boolean,
    val hasFullHd: Boolean,
    val audioLangs: String?
)
