/*
 * Immutable watch-button state; data class, so equal values compare equal.
 */
package ui.card

import ru.fenvinor.sdk.domain.entity.LiveContentType

data class GameCardButton(
    val background: Int,
    val title: String,
    val subtitle: String?,
    val isEnabled: Boolean,
    val type: LiveContentType?
)
