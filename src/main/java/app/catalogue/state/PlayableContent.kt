/*
 * Contract for content that can be played: whether it is live and of which live type, whether it
 * is free, its trailers, an optional duration, and checks of availability and permission at a
 * given time in milliseconds.
 */
package app.catalogue.state

import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Trailer

interface PlayableContent : ContentItem {

    fun isLive(): Boolean

    val liveType: LiveContentType?

    fun isFree(): Boolean

    val trailers: List<Trailer>

    /**
     * Nullable, where no duration is known.
     */
    val durationMillis: Long?

    fun isAvailableAt(timeMs: Long): Boolean

    fun isAllowedAt(timeMs: Long): Boolean
}
