/*
 * Game models one sports match as a serializable catalogue item and exposes it through the
 * LiveContent interface. The secondary constructor maps a CatalogueElementEntity, filters its live
 * content types by game status and works out a FullStatus against the given server time. The flags
 * declared in the class body are all read from filteredLiveContentTypes, and the interface members
 * mostly return these flags or plain fields. transform folds a newer Game into this one through
 * copy, so the body initializers run again and the flags follow the new content types.
 */
package ru.fenvinor.sdk.domain.entity.sport

import app.catalogue.state.LiveContent
import app.domain.onair.ContentTransformer
import app.mapper.filterLiveContentTypes
import app.mapper.isAllowed
import app.mapper.isPurchasable
import app.mapper.orEmptyTeam
import app.view.extensions.longOrZero
import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Trailer
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity.GameStatus
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity.VideoQuality
import ru.fenvinor.sdk.domain.entity.sport.Game.FullStatus.*

@Serializable
public data class Game(
    override val id: String,
    override val alias: String,
    override val cover: String,
    val name: String,
    val background: String,
    val promoText: String,

    val homeGoals: Int,
    val awayGoals: Int,
    val tourNumber: Int,
    val kickOffDateMs: Long,
    val liveStartDateMs: Long,
    val liveEndDateMs: Long,
    val commentaryBy: String?,
    val stadium: String?,
    val referee: String?,
    @Serializable(with = ContentLanguage.SafeSerializer::class)
    val audioTrackLangs: List<ContentLanguage>?,
    val gameMinute: Int,
    val fullStatus: FullStatus,
    val gameStatus: GameStatus?,

    val catchupStartDate: Long?,
    val catchupEndDate: Long?,

    val homeTeam: Team,
    val awayTeam: Team,
    @Serializable(with = LiveContentType.ListSerializer::class)
    val allLiveContentTypes: List<LiveContentType>,
    @Serializable(with = LiveContentType.ListSerializer::class)
    val filteredLiveContentTypes: List<LiveContentType>,
    val updateInSec: Int?,
    val playbackTimeMark: Long,
    val durationMs: Long,
    val hasUltraHd: Boolean,
    val hasFullHd: Boolean,
    val hasHd: Boolean,
    val hasHighFps: Boolean,
    val liveStartTimeMs: Long?,
    val freeContent: Boolean,
    val expireDateMs: Long?,
    val tournament: Tournament?,
    val trailersList: List<Trailer>,
    val accessAge: String?,
    val programs: List<Program>,
    val isActivated: Boolean,
    val possibleToLike: Boolean,
    val like: Boolean,
) : LiveContent, ContentTransformer<Game> {

    // Body properties are computed once per instance from filteredLiveContentTypes and are outside
    // the data class equals, hashCode and toString.
    val hasReviewOrReviewShort: Boolean = filteredLiveContentTypes.contains(LiveContentType.REVIEW) ||
                                          filteredLiveContentTypes.contains(LiveContentType.REVIEW_SHORT)
    override val type: ElementType = ElementType.GAME
    // Fixed at LIVE_GAME whatever the match data holds, and returned as liveContentType.
    val translationContentType: LiveContentType = LiveContentType.LIVE_GAME
    val hasLive: Boolean = filteredLiveContentTypes.contains(LiveContentType.LIVE_GAME)
    val hasPreviewShort: Boolean = filteredLiveContentTypes.contains(LiveContentType.PREVIEW_SHORT)
    // Takes the first filtered entry as the top priority, so the order filterLiveContentTypes
    // returns matters; an empty list gives UNKNOWN.
    val highestPriorityContentType: LiveContentType = filteredLiveContentTypes.firstOrNull()
                                                       ?: LiveContentType.UNKNOWN

    // Builds a Game from a catalogue entity, with serverTimeMs used only to choose fullStatus.
    // Null background and promoText become empty strings, and missing teams go through
    // orEmptyTeam. liveStartTimeMs and liveStartDateMs both take entity.liveStartDateMs, and
    // isActivated is the negation of needActivate. Each quality flag matches exactly one level
    // (UHD_HDR counts as ultra HD), so a UHD entity has hasFullHd and hasHd false.
    public constructor(entity: CatalogueElementEntity, serverTimeMs: Long) : this(
        id = entity.id,
        alias = entity.alias,
        cover = entity.cover,
        name = entity.name,
        background = entity.backgroundCover ?: "",
        promoText = entity.promoText ?: "",
        homeGoals = entity.homeGoals,
        awayGoals = entity.awayGoals,
        tourNumber = entity.tourNumber,
        kickOffDateMs = entity.kickOffDateMs,
        liveStartDateMs = entity.liveStartDateMs,
        liveEndDateMs = entity.liveEndDateMs,
        commentaryBy = entity.commentaryBy,
        stadium = entity.stadium,
        referee = entity.referee,
        audioTrackLangs = entity.audioTrackLangs,
        fullStatus = fullStatusOf(entity, serverTimeMs),
        gameMinute = entity.gameMinute,
        gameStatus = entity.gameStatus,
        catchupStartDate = entity.catchupStartDateMs,
        catchupEndDate = entity.catchupEndDateMs,
        homeTeam = orEmptyTeam(entity.homeTeam?.let { Team(it) }),
        awayTeam = orEmptyTeam(entity.awayTeam?.let { Team(it) }),
        allLiveContentTypes = entity.allLiveContentTypes,
        filteredLiveContentTypes = filterLiveContentTypes(entity.allLiveContentTypes, entity.gameStatus),
        updateInSec = entity.updateInSec,
        playbackTimeMark = entity.playbackTimeMark.longOrZero(),
        durationMs = entity.duration.longOrZero(),
        hasUltraHd = entity.videoQuality == VideoQuality.UHD || entity.videoQuality == VideoQuality.UHD_HDR,
        hasFullHd = entity.videoQuality == VideoQuality.FULL_HD,
        hasHd = entity.videoQuality == VideoQuality.HD,
        hasHighFps = entity.hasHighFps,
        liveStartTimeMs = entity.liveStartDateMs,
        freeContent = entity.freeContent,
        expireDateMs = entity.expireDateMs,
        tournament = entity.tournament?.let { Tournament(it) },
        trailersList = entity.trailersList,
        accessAge = entity.accessAge,
        programs = entity.programs.map { Program(it) },
        isActivated = !entity.needActivate,
        possibleToLike = entity.possibleToLike,
        like = entity.like
    )

    override val title: String
        get() = alias

    override val description: String
        get() = cover

    // Delegates to the isAllowed extension imported from app.mapper.
    override fun isAllowedAt(time: Long): Boolean = isAllowed(time)

    override val liveType: LiveContentType?
        get() = highestPriorityContentType

    override fun isLive(): Boolean = isActivated

    override val liveContentType: LiveContentType
        get() = translationContentType

    override fun isReplayable(): Boolean = hasPreviewShort

    override fun isOnAir(): Boolean = hasLive

    override val trailers: List<Trailer>
        get() = trailersList

    // Reports durationMs as the duration.
    override val durationMillis: Long?
        get() = durationMs

    override fun isFree(): Boolean = freeContent

    // Availability is delegated to the isPurchasable extension, separately from isFree.
    override fun isAvailableAt(time: Long): Boolean = isPurchasable(time)

    // Takes the score, timing, status and content type fields from the fresher item
    override fun transform(item: Game) = copy(
        homeGoals = item.homeGoals,
        awayGoals = item.awayGoals,
        kickOffDateMs = item.kickOffDateMs,
        liveStartDateMs = item.liveStartDateMs,
        liveEndDateMs = item.liveEndDateMs,
        gameMinute = item.gameMinute,
        fullStatus = item.fullStatus,
        gameStatus = item.gameStatus,
        catchupEndDate = item.catchupEndDate,
        allLiveContentTypes = item.allLiveContentTypes,
        filteredLiveContentTypes = item.filteredLiveContentTypes,
    )

    public companion object {
        // Public list of seven types that includes LIVE_GAME but leaves out FULL_GAME,
        // PREVIEW_SHORT and REVIEW_SHORT.
        public val liveContentTypes: List<LiveContentType> = listOf(
            LiveContentType.HIGHLIGHTS,
            LiveContentType.PREVIEW,
            LiveContentType.REVIEW,
            LiveContentType.GENERAL,
            LiveContentType.AUTHORS,
            LiveContentType.STATISTICS,
            LiveContentType.LIVE_GAME
        )

        // Maps the raw game status and the available content to one display status. Example:
        // LIVE_GAME present with SECOND_HALF gives SECOND_HALF. With no LIVE_GAME or FULL_GAME, a
        // FULL_TIME status and a null catchup end, the catchup end reads as 0, which is below any
        // positive server time, so the result is GAME_OVER_RECORD_EXPIRED.
        private fun fullStatusOf(entity: CatalogueElementEntity, serverTimeMs: Long): FullStatus {
            val status = entity.gameStatus
            // Repeats the filter the constructor stores in filteredLiveContentTypes, because a
            // companion function cannot read the instance being built.
            val contentTypes = filterLiveContentTypes(entity.allLiveContentTypes, entity.gameStatus)

            fun isJustLive() = contentTypes.contains(LiveContentType.LIVE_GAME)
            fun isFullGameOrJustLive() = isJustLive() || contentTypes.contains(LiveContentType.FULL_GAME)

            return when {
                // Takes the played-or-playing branch when live or full-game content is present or
                // the match has ended, even if it has no content.
                isFullGameOrJustLive() || status == GameStatus.FULL_TIME -> when {
                    // LIVE_GAME takes priority, so a live stream maps the match phase even when
                    // FULL_GAME is also present.
                    isJustLive() -> when (status) {
                        GameStatus.NOT_STARTED, null -> LIVE_GAME_NOT_STARTED
                        GameStatus.FIRST_HALF -> FIRST_HALF
                        GameStatus.HALF_TIME -> HALF_TIME
                        GameStatus.SECOND_HALF -> SECOND_HALF
                        GameStatus.EXTRA_TIME -> EXTRA_TIME
                        GameStatus.PENALTY_SHOOTOUT -> PENALTY_SHOOTOUT
                        // LIVE_GAME together with FULL_TIME becomes LIVE_GAME_OVER rather than one
                        // of the record statuses.
                        GameStatus.FULL_TIME -> LIVE_GAME_OVER
                        else -> UNDEFINED
                    }
                    else -> when {
                        // A full-game record wins before the catchup end date is checked.
                        contentTypes.contains(LiveContentType.FULL_GAME) -> GAME_OVER_RECORD_AVAILABLE
                        // The comparison is strict, so a catchup end equal to serverTimeMs gives
                        // GAME_OVER_RECORD_NOT_YET_AVAILABLE.
                        entity.catchupEndDateMs.longOrZero() < serverTimeMs -> GAME_OVER_RECORD_EXPIRED
                        else -> GAME_OVER_RECORD_NOT_YET_AVAILABLE
                    }
                }

                else -> when (status) {
                    // Reached only without LIVE_GAME, without FULL_GAME and without FULL_TIME. A
                    // null status counts as not started, and in-play statuses such as FIRST_HALF
                    // with no live content fall to UNDEFINED.
                    GameStatus.NOT_STARTED, null -> NOT_STARTED
                    GameStatus.POSTPONED -> POSTPONED
                    GameStatus.CANCELED -> CANCELED
                    GameStatus.DELAYED -> DELAYED
                    else -> UNDEFINED
                }
            }
        }
    }

    // Declaration order does not follow match progress (HALF_TIME comes after SECOND_HALF), so
    // ordinal comparisons do not reflect phase order.
    public enum class FullStatus {
        UNDEFINED,
        DELAYED,

        NOT_STARTED,
        POSTPONED,
        CANCELED,

        /**
         * The statuses from here through LIVE_GAME_OVER come only from the LIVE_GAME branch, and
         * the three GAME_OVER_RECORD statuses come only when LIVE_GAME is absent.
         */
        LIVE_GAME_NOT_STARTED,
        FIRST_HALF,
        SECOND_HALF,
        HALF_TIME,
        EXTRA_TIME,
        PENALTY_SHOOTOUT,
        LIVE_GAME_OVER,
        GAME_OVER_RECORD_NOT_YET_AVAILABLE,
        GAME_OVER_RECORD_AVAILABLE,
        GAME_OVER_RECORD_EXPIRED,
    }
}
