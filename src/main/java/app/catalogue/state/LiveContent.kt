package app.catalogue.state

import ru.fenvinor.sdk.domain.entity.LiveContentType

/**
 * Adds liveContentType alongside the liveType inherited from PlayableContent.
 */
interface LiveContent : PlayableContent {

    val liveContentType: LiveContentType?

    fun isReplayable(): Boolean

    fun isOnAir(): Boolean
}
