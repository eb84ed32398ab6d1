package app.menu.repository

import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PlaybackResponse

/** The element being played and the playback status reported to the server. */
interface PlayerRepository {

    fun observeElement(id: String, type: ElementType): Flow<ElementResponse?>

    /** Reloads the played element from the server and stores it (its watch state and position). */
    fun getPlaybackElements(id: String, type: ElementType): Flow<Unit>

    /**
     * Prepares the element for playback on the server (assets, licenses, position), stores the
     * answer and gives the element as stored. A trailer needs no license: it is asked for as free
     * playback.
     */
    fun preparePlayback(id: String, type: ElementType, isTrailer: Boolean, subscriptionId: String?): Flow<ElementResponse?>

    /** Prepares a sport event (a match, a program) for playback; the answer holds the element. */
    fun prepareSportPlayback(id: String, type: ElementType): Flow<ScreenApiResponse>

    fun sendPlaybackStatus(
        id: String,
        type: ElementType,
        licenseId: String,
        position: Long,
        positionTime: Long,
        event: String?,
        watchedTime: Long?,
        resetPlaybackStarted: Boolean?,
    ): Flow<PlaybackResponse?>
}
