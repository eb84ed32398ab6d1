/*
 * Fetches playback data from the screen API, saves each response to the local element store, and
 * then reads the element back from that store, so callers see the saved copy rather than the raw
 * response. Sport playback skips the store and returns the API response directly. Playback status
 * reports go to a separate status API. The injected client type is the first argument of every API
 * call, and each returned Flow does nothing until it is collected.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.prefs.IPlaybackPreferences as Loadable
import app.mapper.loadElement
import app.menu.repository.PlayerRepository
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.data.network.api.PlaybackStatusApi
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PlaybackResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import toothpick.InjectConstructor

@InjectConstructor
internal class PlayerRepositoryImpl(
    val clientType: String,
    private val screenApi: AuthScreenApi,
    val playbackStatusApi: PlaybackStatusApi,
    json: Json,
    private val database: ContentPayload,
    private val playbackDataSource: Loadable,
) : PlayerRepository {

    override fun observeElement(
        id: String,
        type: ElementType
    ): Flow<ElementResponse?> {
        // Reads the stored element by id and type, and take(1) makes the flow complete after the
        // first value, so a collector gets one snapshot and no later updates.
        return database.createElementQueries()
            .getElement(id, type)
            .take(1)
    }

    /**
     * Each API response is saved to the element store and then replaced with Unit, so callers read
     * the saved data through observeElement.
     */
    override fun getPlaybackElements(id: String, type: ElementType): Flow<Unit> =
        screenApi.getElements(clientType, loadElement(id, type))
            .map { database.createElementQueries().saveScreenApiResponse(it) }

    /**
     * Trailers use the free-playback endpoint with no subscription. Other requests pass the
     * subscription id, or an empty string when it is null.
     */
    override fun preparePlayback(
        id: String,
        type: ElementType,
        isTrailer: Boolean,
        subscriptionId: String?,
    ): Flow<ElementResponse?> =
        if (isTrailer) {
            screenApi.freePlayback(clientType, FILTER_VERSION, loadElement(id, type))
        } else {
            screenApi.preparePlayback(clientType, FILTER_VERSION, loadElement(id, type), subscriptionId.orEmpty())
        }
            .onEach { database.createElementQueries().saveScreenApiResponse(it) }
            // stored as answered: an episode is asked for with its serial's type by the app's links
            .flatMapConcat { observeElement(id, it.element?.type ?: type) }

    /**
     * Unlike preparePlayback, this response is returned as it is and is never written to the
     * element store.
     */
    override fun prepareSportPlayback(id: String, type: ElementType): Flow<ScreenApiResponse> =
        screenApi.prepareSportPlayback(clientType, FILTER_VERSION, loadElement(id, type))

    override fun sendPlaybackStatus(
        id: String,
        type: ElementType,
        licenseId: String,
        position: Long,
        positionTime: Long,
        event: String?,
        watchedTime: Long?,
        resetPlaybackStarted: Boolean?,
    ): Flow<PlaybackResponse?> {
        // The filter version here depends on the client type and does not use FILTER_VERSION:
        // "androidtv3" sends "1" and any other client sends "2". A null event is sent as an empty
        // string, and the element type is sent as its enum constant name.
        return playbackStatusApi.sendPlaybackStatus(
            clientType = clientType,
            filterVersion = if (clientType == "androidtv3") "1" else "2",
            elementId = id,
            elementType = type.name,
            licenseId = licenseId,
            playbackEvent = event.orEmpty(),
            playPosition = position,
            playPositionTime = positionTime,
            watchedTime = watchedTime,
            resetPlaybackStarted = resetPlaybackStarted,
        )
    }

    companion object {
        /** The version of the element filter the playback methods are asked with. */
        const val FILTER_VERSION = "1"
    }

    @Serializable
    data class ElementsQuery(
        val id: String,
        val type: String
    )
}
