/*
 * Live content is either idle or a selected item paired with its live content type.
 */
package app.activation.phone

import app.catalogue.state.ContentItem
import ru.fenvinor.sdk.domain.entity.LiveContentType

sealed class LiveContentState {
    object LiveContentIdle : LiveContentState()
    class LiveContentSelected(val element: ContentItem, val liveContentType: LiveContentType) : LiveContentState()
}
