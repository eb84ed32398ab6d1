/*
 * Models an element to play as a serializable sealed hierarchy; each of its three subclasses
 * overrides the shared id, element type and free-content flag as constructor properties and adds
 * its own details.
 */
package app.feature.api.track

import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType

sealed class PlaybackElement : Serializable {

    abstract val elementId: String
    abstract val elementType: ElementType
    abstract val isFreeContent: Boolean

    class SubscriptionElement(
        override val elementId: String,
        override val elementType: ElementType,
        override val isFreeContent: Boolean,
        val subscriptionId: String?,
    ) : PlaybackElement()

    /**
     * All three extra values are nullable, so an episode may lack an id, a mode or trailer text.
     */
    class EpisodeElement(
        override val elementId: String,
        override val elementType: ElementType,
        override val isFreeContent: Boolean,
        val episodeId: String?,
        val consumptionMode: ConsumptionMode?,
        val trailerActionButtonText: String?,
    ) : PlaybackElement()

    /**
     * The live content type is nullable here, unlike in LiveElement.
     */
    class LiveStreamElement(
        override val elementId: String,
        override val elementType: ElementType,
        override val isFreeContent: Boolean,
        val isLiveFromStart: Boolean,
        val liveContentType: LiveContentType?,
    ) : PlaybackElement()
}
