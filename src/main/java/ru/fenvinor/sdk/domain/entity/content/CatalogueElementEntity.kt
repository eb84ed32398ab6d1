/*
 * Describes one catalogue item as a single immutable data class that covers both ordinary video
 * content and sport matches. Match-only fields such as goals, kick-off time and referee sit beside
 * cover, rating and playback fields. Teams, tournament and programs reuse the same type, so an
 * element can form a tree in which every nested element carries the full field set. Quality and
 * game status are nested enums, and only GameStatus carries the @Serializable annotation.
 */
package ru.fenvinor.sdk.domain.entity.content

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Sticker
import ru.fenvinor.sdk.domain.entity.Trailer

/**
 * Non-sport elements must still supply every non-null sport field, such as goals, kick-off and
 * stadium, since none of them has a default; nullable fields mark data that may be absent.
 */
data class CatalogueElementEntity(
    val id: String,
    val alias: String,
    val name: String,
    val shortName: String,
    val nickName: String,
    val cover: String,
    val titleCover: String?,
    val backgroundCover: String?,
    val logoCover: String?,
    val type: ElementType,
    val isNovelty: Boolean,
    val isAnnounce: Boolean,
    val accessAge: String?,
    val promoText: String?,
    val description: String?,
    val genres: List<String>,
    val countries: List<String>,
    val videoQuality: VideoQuality,
    val soundQuality: SoundQuality?,
    val audioList: List<String>,
    val closedCaptionList: List<String>,
    val duration: Long?,
    val playbackTimeMark: Long?,
    val lastStartingDate: Long?,
    val isWatched: Boolean,
    val sticker: Sticker?,
    val stickerText: String?,
    val worldFeedStartDateMs: Long?,
    val worldFeedEndDateMs: Long?,
    val worldReleaseDate: Long?,
    val okkoRating: Float?,
    val imdbRating: Float?,
    val recommendationExplanation: String?,
    val trailersList: List<Trailer>,
    val homeGoals: Int,
    val awayGoals: Int,
    val tourNumber: Int,
    val kickOffDateMs: Long,
    val liveStartDateMs: Long,
    val liveEndDateMs: Long,
    val commentaryBy: String,
    val stadium: String,
    val referee: String,
    val audioTrackLangs: List<ContentLanguage>?,
    val gameMinute: Int,
    val allLiveContentTypes: List<LiveContentType>,
    val liveContentType: LiveContentType?,
    val gameStatus: GameStatus?,
    val catchupStartDateMs: Long?,
    val catchupEndDateMs: Long?,
    val homeTeam: CatalogueElementEntity?,
    val awayTeam: CatalogueElementEntity?,
    val updateInSec: Int?,
    val hasHighFps: Boolean,
    val freeContent: Boolean,
    val expireDateMs: Long?,
    val tournament: CatalogueElementEntity?,
    val programs: List<CatalogueElementEntity>,
    val needActivate: Boolean,
    val possibleToLike: Boolean,
    val like: Boolean,
    val sportSection: Boolean,
) {
    /** Elements of the sport section, built as sport models rather than catalogue elements. */
    val isSportEntity: Boolean
        get() = sportSection

    // Constants run from lowest to highest resolution, so ordinal order follows quality.
    enum class VideoQuality {
        SD,
        HD,
        FULL_HD,
        UHD,
        UHD_HDR,
    }

    // NONE means no listed Dolby format; because soundQuality is nullable, missing sound data may
    // appear as either null or NONE.
    enum class SoundQuality {
        DOLBY,
        DOLBY_ATMOS,
        DOLBY_5_1,
        NONE,
    }

    @Serializable
    enum class GameStatus { NOT_STARTED, FIRST_HALF, HALF_TIME, SECOND_HALF, EXTRA_TIME, PENALTY_SHOOTOUT, FULL_TIME, POSTPONED, CANCELED, DELAYED }
}
