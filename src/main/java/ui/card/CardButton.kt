/*
 * Sealed set of card button kinds, each pairing a title with the PlayableContent it acts on; typed
 * kinds add a LiveContentType.
 */
package ui.card

import app.catalogue.state.PlayableContent
import ru.fenvinor.sdk.domain.entity.LiveContentType

sealed class CardButton(
    val title: String,
    val element: PlayableContent
) {
    /**
     * Open, so an is-TypedButton check also matches TypedActionButton.
     */
    open class TypedButton(title: String, element: PlayableContent, val contentType: LiveContentType) : CardButton(title, element)
    class TypedActionButton(title: String, element: PlayableContent, contentType: LiveContentType) : TypedButton(title, element, contentType)
    class ActionButton(title: String, element: PlayableContent) : CardButton(title, element)
    class SimpleButton(title: String, element: PlayableContent) : CardButton(title, element)
}
