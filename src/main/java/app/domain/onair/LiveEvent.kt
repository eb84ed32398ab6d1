/*
 * Models a live sport event as catalogue content and works out its display state from the server
 * time. The secondary constructor maps a CatalogueElementEntity, computing status and
 * filteredLiveContentType from serverTimeMs, the entity's live content types and its world-feed
 * window, and copies or maps the other fields. The LiveContent overrides then answer from these
 * stored fields. transform merges the timing and content-type fields of a newer instance into this
 * one. A LiveEvent holds the state for the server time it was built with and does not update it on
 * its own.
 */
package app.domain.onair

import app.catalogue.state.LiveContent
import app.mapper.isAllowed
import app.mapper.isPurchasable
import app.mapper.pickLiveContentType
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Trailer
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.sport.Tournament

data class LiveEvent(
  override val id: String,
  val name: String,
  override val cover: String,
  val status: LiveEventState,
  override val alias: String,
  val hasFullHd: Boolean,
  val hasHighFps: Boolean,
  val liveStartDateMs: Long?,
  val freeContent: Boolean,
  val liveEndDateMs: Long,
  val updateInSec: Int?,
  val worldFeedStartDateMs: Long?,
  val worldFeedEndDateMs: Long?,
  val filteredLiveContentType: LiveContentType?,
  val allLiveContentTypes: List<LiveContentType>,
  val commentaryBy: String?,
  val stadium: String?,
  val referee: String?,
  val audioTrackLangs: List<ContentLanguage>?,
  val expireDateMs: Long?,
  val tournament: Tournament?,
  val isActivated: Boolean,
  val trailersList: List<Trailer>,
  val accessAge: String?,
  val possibleToLike: Boolean,
  val like: Boolean,
  val isRecommended: Boolean,
  val promoText: String?,
  override val description: String?,
  val stickerText: String?
) : LiveContent, ContentTransformer<LiveEvent> {

  /**
   * Besides copying fields, this constructor maps a few: hasFullHd is true only for the FULL_HD
   * video quality, isActivated is the inverse of needActivate, and isRecommended is true when
   * recommendationExplanation is neither null nor empty.
   */
  constructor(entity: CatalogueElementEntity, serverTimeMs: Long) : this(
    id = entity.id,
    name = entity.name,
    cover = entity.cover,
    status = pickLiveContentType(serverTimeMs, entity.allLiveContentTypes, entity.worldFeedStartDateMs).let { liveContentType ->
      val allowed = serverTimeMs
      // The branches are checked in order, so OVER wins over the others. For example, at server
      // time 1000 with a world-feed end of 900, the event is OVER whatever the picked type. With a
      // start of 2000 and LIVE_ON_AIR, it is NOT_STARTED.
      when {
        liveContentType == LiveContentType.LIVE_RECORD || (entity.worldFeedEndDateMs != null && entity.worldFeedEndDateMs < allowed) ->
          LiveEventState.OVER

        // PREVIEW_SHORT always falls through to NOT_STARTED unless the first branch matched. A
        // null start counts as already started.
        liveContentType != LiveContentType.PREVIEW_SHORT && (entity.worldFeedStartDateMs == null || entity.worldFeedStartDateMs <= allowed) -> {
          // Any other started type, including a null pick, gives UNDEFINED.
          if (liveContentType == LiveContentType.LIVE_ON_AIR) LiveEventState.LIVE_IS_GOING
          else LiveEventState.UNDEFINED
        }

        else -> LiveEventState.NOT_STARTED
      }
    },
    alias = entity.alias,
    hasFullHd = entity.videoQuality == CatalogueElementEntity.VideoQuality.FULL_HD,
    hasHighFps = entity.hasHighFps,
    liveStartDateMs = entity.liveStartDateMs,
    freeContent = entity.freeContent,
    liveEndDateMs = entity.liveEndDateMs,
    updateInSec = entity.updateInSec,
    worldFeedStartDateMs = entity.worldFeedStartDateMs,
    worldFeedEndDateMs = entity.worldFeedEndDateMs,
    filteredLiveContentType = pickLiveContentType(
      currentTimeInUTC = serverTimeMs,
      allLiveContentTypes = entity.allLiveContentTypes,
      startTime = entity.worldFeedStartDateMs
    ),
    allLiveContentTypes = entity.allLiveContentTypes,
    commentaryBy = entity.commentaryBy,
    stadium = entity.stadium,
    referee = entity.referee,
    audioTrackLangs = entity.audioTrackLangs,
    expireDateMs = entity.expireDateMs,
    tournament = entity.tournament?.let { Tournament(it) },
    isActivated = !entity.needActivate,
    trailersList = entity.trailersList,
    accessAge = entity.accessAge,
    possibleToLike = entity.possibleToLike,
    like = entity.like,
    isRecommended = entity.recommendationExplanation.isNullOrEmpty().not(),
    promoText = entity.promoText,
    description = entity.description,
    stickerText = entity.stickerText
  )

  /**
   * type is LIVE_EVENT for every instance.
   */
  private val elementType = ElementType.LIVE_EVENT

  override val type: ElementType
    get() = elementType

  /**
   * Both availability checks delegate to the isAllowed and isPurchasable extensions from
   * app.mapper.
   */
  override fun isAllowedAt(time: Long): Boolean {
    return this.isAllowed(time)
  }

  override fun isAvailableAt(time: Long): Boolean {
    return this.isPurchasable(time)
  }

  /**
   * liveType is LIVE_ON_AIR for every instance, whatever the picked type.
   */
  override val liveType = LiveContentType.LIVE_ON_AIR

  /**
   * A null pick falls back to UNKNOWN, so this property is never null.
   */
  override val liveContentType = filteredLiveContentType ?: LiveContentType.UNKNOWN

  override fun isFree(): Boolean {
    return freeContent
  }

  /**
   * isOnAir looks only at the single picked type. isLive, below, instead checks whether
   * LIVE_ON_AIR appears anywhere in the full list.
   */
  override fun isOnAir(): Boolean = filteredLiveContentType == LiveContentType.LIVE_ON_AIR

  override val trailers: List<Trailer>
    get() = trailersList

  override val durationMillis: Long?
    get() = expireDateMs

  override fun isLive(): Boolean {
    return allLiveContentTypes.contains(LiveContentType.LIVE_ON_AIR)
  }

  /**
   * Replayability depends only on PREVIEW_SHORT being present in the full list.
   */
  override fun isReplayable(): Boolean {
    return allLiveContentTypes.contains(LiveContentType.PREVIEW_SHORT)
  }

  /**
   * Only liveEndDateMs, worldFeedStartDateMs, filteredLiveContentType and allLiveContentTypes come
   * from item. All other fields, status included, are kept from this instance, and status is not
   * recomputed from the new values.
   */
  override fun transform(item: LiveEvent): LiveEvent {
    return LiveEvent(
      id = id,
      name = name,
      cover = cover,
      status = status,
      alias = alias,
      hasFullHd = hasFullHd,
      hasHighFps = hasHighFps,
      liveStartDateMs = liveStartDateMs,
      freeContent = freeContent,
      liveEndDateMs = item.liveEndDateMs,
      updateInSec = updateInSec,
      worldFeedStartDateMs = item.worldFeedStartDateMs,
      worldFeedEndDateMs = worldFeedEndDateMs,
      filteredLiveContentType = item.filteredLiveContentType,
      allLiveContentTypes = item.allLiveContentTypes,
      commentaryBy = commentaryBy,
      stadium = stadium,
      referee = referee,
      audioTrackLangs = audioTrackLangs,
      expireDateMs = expireDateMs,
      tournament = tournament,
      isActivated = isActivated,
      trailersList = trailersList,
      accessAge = accessAge,
      possibleToLike = possibleToLike,
      like = like,
      isRecommended = isRecommended,
      promoText = promoText,
      description = description,
      stickerText = stickerText
    )
  }

  enum class LiveEventState {
    UNDEFINED,
    NOT_STARTED,
    LIVE_IS_GOING,
    OVER
  }
}
