/*
 * Builds a sport playable item from the first element of each screen API response, flattening
 * nested wrappers into plain fields. Missing strings and lists become empty, numeric values go
 * through longOrZero, and team and tournament references stay null when absent. One item is
 * emitted per upstream response, in order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.domain.media.SportPlayableItem
import ru.fenvinor.sdk.domain.entity.sport.Team
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import app.view.extensions.longOrZero
import app.mapper.getBasicCoverUrl
import app.mapper.toContentEntity

class SportPlaybackFlow(
    val upstream: Flow<ScreenApiResponse>,
) : Flow<SportPlayableItem> {
    override suspend fun collect(collector: FlowCollector<SportPlayableItem>) {
        upstream.collect(object : FlowCollector<ScreenApiResponse> {
            override suspend fun emit(screenApiResponse: ScreenApiResponse) {
                // A response with no elements, no items or an empty list stops collection with
                // IllegalStateException.
                val element = screenApiResponse.elements?.items?.firstOrNull()
                                    ?: error("element not found")
                val id = element.id
                val type = element.type
                val alias = element.alias.orEmpty()
                val title = element.name.orEmpty()
                val assets = element.assets?.items.orEmpty()
                val trailers = element.trailers?.items.orEmpty()
                val licenses = element.licenses?.items.orEmpty()
                // On output, playbackTimeMark becomes currentTimeMillis and duration becomes
                // durationMillis.
                val playbackTimeMark = element.playbackTimeMark.longOrZero()
                val duration = element.duration.longOrZero()
                // Each team is wrapped in Team only when both the reference and its nested element
                // exist, or it stays null. The two teams are resolved independently of each other.
                val homeTeam = element.homeTeam?.element?.toContentEntity()?.let(::Team)
                    val awayTeam = element.awayTeam?.element?.toContentEntity()?.let(::Team)
                        val commentaryBy = element.commentaryBy
                        val updateInSeconds = element.updateInSeconds
                        // Only the tournament id is kept, and a missing tournament or element
                        // gives null rather than an error.
                        val tournamentId = element.tournament?.element?.id
                        val liveStartDate = element.liveStartDate.longOrZero()
                        val contentProps = element.contentProps.orEmpty()
                        val ageAccessType = element.ageAccessType
                        // The cover URL is computed from the whole element by getBasicCoverUrl,
                        // while every other field is read directly.
                        val coverUri = element.getBasicCoverUrl()
                        collector.emit(
                            SportPlayableItem(
                    id = id,
                    type = type,
                    alias = alias,
                    title = title,
                    assets = assets,
                    trailers = trailers,
                    licenses = licenses,
                    currentTimeMillis = playbackTimeMark,
                    durationMillis = duration,
                    liveStartDate = liveStartDate,
                    contentProps = contentProps,
                    ageAccessType = ageAccessType,
                    coverUrl = coverUri,
                    updateInSeconds = updateInSeconds,
                    tournamentId = tournamentId,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    commentaryBy = commentaryBy,
                                ),
                            )
                        }
                    })
                }
}
