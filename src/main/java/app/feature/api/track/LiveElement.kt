/*
 * Models a live element as a serializable sealed hierarchy; both subclasses pass id, element type,
 * live content type and the free-content flag unchanged to the parent constructor.
 */
package app.feature.api.track

import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType

sealed class LiveElement(
    val id: String,
    val elementType: ElementType,
    val liveContentType: LiveContentType,
    val isFreeContent: Boolean
) : Serializable {

    class SimpleLiveElement(
        id: String,
        elementType: ElementType,
        liveContentType: LiveContentType,
        isFreeContent: Boolean
    ) : LiveElement(id, elementType, liveContentType, isFreeContent)

    /**
     * This is the only variant that adds a value, the fromStart flag.
     */
    class LiveFromStartElement(
        id: String,
        elementType: ElementType,
        liveContentType: LiveContentType,
        val fromStart: Boolean,
        isFreeContent: Boolean
    ) : LiveElement(id, elementType, liveContentType, isFreeContent)

    companion object
}
