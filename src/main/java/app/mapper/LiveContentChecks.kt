@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.catalogue.state.PlayableContent
import app.domain.onair.LiveEvent
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity.GameStatus
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.entity.sport.Team

fun PlayableContent.isPurchasable(locationTimeMs: Long): Boolean =
    isAllowedAt(locationTimeMs) && isLive() || isFree()

fun orEmptyTeam(team: Team?) = team ?: Team("", "", "", "", "", "")

/** Allowed: activated, and not yet expired at this time. */
private fun allowedAt(isActivated: Boolean, expireDateMs: Long?, timeMs: Long): Boolean =
    isActivated && (expireDateMs == null || timeMs < expireDateMs)

fun Game.isAllowed(timeMs: Long): Boolean = allowedAt(isActivated, expireDateMs, timeMs)

fun LiveEvent.isAllowed(timeMs: Long): Boolean = allowedAt(isActivated, expireDateMs, timeMs)

fun Program.isAllowedAtTime(timeMs: Long): Boolean = allowedAt(isActivated, expireDateMs, timeMs)

/** A game's content types, highest priority first. */
private val gameContentTypePriority = listOf(
    LiveContentType.LIVE_GAME,
    LiveContentType.FULL_GAME,
    LiveContentType.REVIEW,
    LiveContentType.REVIEW_SHORT,
    LiveContentType.HIGHLIGHTS,
    LiveContentType.PREVIEW,
    LiveContentType.PREVIEW_SHORT,
    LiveContentType.GENERAL,
    LiveContentType.AUTHORS,
    LiveContentType.STATISTICS
)

/**
 * The game's content types that can be shown, highest priority first; a postponed or canceled game
 * has no live broadcast.
 */
fun filterLiveContentTypes(allLiveContentTypes: List<LiveContentType>, gameStatus: GameStatus?): List<LiveContentType> =
    gameContentTypePriority.filter { type ->
        type in allLiveContentTypes &&
            !(type == LiveContentType.LIVE_GAME && (gameStatus == GameStatus.POSTPONED || gameStatus == GameStatus.CANCELED))
    }

/**
 * The content type of a live event at this time: before its start the short preview, after it the
 * record (the event is over) or the broadcast; else the first type it has.
 */
fun pickLiveContentType(currentTimeInUTC: Long, allLiveContentTypes: List<LiveContentType>, startTime: Long?): LiveContentType? {
    val started = startTime == null || startTime <= currentTimeInUTC
    val priority = if (started) {
        listOf(LiveContentType.LIVE_RECORD, LiveContentType.LIVE_ON_AIR)
    } else {
        listOf(LiveContentType.PREVIEW_SHORT)
    }
    return priority.firstOrNull { it in allLiveContentTypes } ?: allLiveContentTypes.firstOrNull()
}
