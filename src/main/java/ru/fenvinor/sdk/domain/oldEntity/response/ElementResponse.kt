package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ActivationRule
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementReleaseType
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Media
import ru.fenvinor.sdk.domain.entity.Sticker
import ru.fenvinor.sdk.domain.entity.Trailer
import ru.fenvinor.sdk.domain.entity.UiType
import java.util.concurrent.TimeUnit

/**
 * An element of the screen API: a movie, serial, season, episode, collection, subscription, sport
 * game, tournament, team, program ... Only id and type are always there; every other field is
 * sent only for the kinds and screens it belongs to. Dates are epoch milliseconds. The relation
 * fields (ElementTable.RelationColumn) hold other elements.
 */
@Serializable
data class ElementResponse(
    val id: String,
    var type: ElementType = ElementType.UNKNOWN,
    val alias: String? = null,
    val name: String? = null,
    val title: String? = null,
    val shortName: String? = null,
    val nickName: String? = null,
    val originalName: String? = null,
    val description: String? = null,
    val promoText: String? = null,
    val stickerText: String? = null,
    val recommendationExplanation: String? = null,
    val contentCountDescription: String? = null,
    val uiType: UiType? = null,
    val ageAccessType: String? = null,
    val releaseType: ElementReleaseType? = null,
    val inNovelty: Boolean? = null,
    val assets: AssetListResponse? = null,
    val trailers: TrailerListResponse? = null,
    val covers: CoverElementHolderResponse? = null,
    val basicCovers: BasicCoverElementHolderResponse? = null,
    val products: ProductListResponse? = null,
    val otherProducts: ProductListResponse? = null,
    val svodProducts: ProductListResponse? = null,
    val tvodProducts: ProductListResponse? = null,
    val genres: GenreListResponse? = null,
    val countries: CountryListResponse? = null,
    val directors: PersonListResponse? = null,
    val actors: PersonListResponse? = null,
    val studios: StudioListResponse? = null,
    val licenses: LicenseListResponse? = null,
    val audioLanguages: List<ContentLanguage>? = null,
    val subtitlesLanguages: List<ContentLanguage>? = null,
    val activationRules: Set<ActivationRule>? = null,
    val consumptionMode: ConsumptionMode? = null,
    val hasHd: Boolean? = null,
    val hasFullHd: Boolean? = null,
    val hasUltraHd: Boolean? = null,
    val hasHdr: Boolean? = null,
    val hasDolby: Boolean? = null,
    val hasDolbyAtmos: Boolean? = null,
    val hasSound51: Boolean? = null,
    val hasHighFps: Boolean? = null,
    val freeContent: Boolean? = null,
    val sportSection: Boolean? = null,
    val possibleToLike: Boolean? = null,
    val like: Boolean? = null,
    val duration: Long? = null,
    val playbackTimeMark: Long? = null,
    val lastStartingDate: Long? = null,
    val lastWatchedChildId: String? = null,
    val bookmarkDate: Long? = null,
    val watched: Boolean? = null,
    val sticker: Sticker? = null,
    val okkoRating: Float? = null,
    val imdbRating: Float? = null,
    val userRating: Float? = null,
    val worldReleaseDate: Long? = null,
    val releaseSaleDate: Long? = null,
    val worldFeedStartDate: Long? = null,
    val worldFeedEndDate: Long? = null,
    val expireDate: Long? = null,
    val freePreviewAvailable: Boolean? = null,
    val freePreviewPeriod: Long? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    // sport
    val homeGoals: Int? = null,
    val awayGoals: Int? = null,
    val tourNumber: Int? = null,
    val gameMinute: Int? = null,
    val gameStatus: String? = null,
    val kickOffDate: Long? = null,
    val liveStartDate: Long? = null,
    val liveEndDate: Long? = null,
    val catchupStartDate: Long? = null,
    val catchupEndDate: Long? = null,
    val commentaryBy: String? = null,
    val stadium: String? = null,
    val referee: String? = null,
    @Serializable(with = LiveContentType.ListSerializer::class)
    val allLiveContentTypes: List<LiveContentType>? = null,
    @Serializable(with = LiveContentType.Serializer::class)
    val liveContentType: LiveContentType? = null,
    val updateInSeconds: Int? = null,
    val standingsPosition: Int? = null,
    val points: Int? = null,
    val gamesPlayed: Int? = null,
    val gamesWon: Int? = null,
    val gamesDrawn: Int? = null,
    val gamesLost: Int? = null,
    val goalsFor: Int? = null,
    val goalsAgainst: Int? = null,
    val goalsDifference: Int? = null,
    // subscription
    val renewable: Boolean? = null,
    val upgradeable: Boolean? = null,
    val autoRenewEnabled: Boolean? = null,
    val storeType: String? = null,
    val subscriptionBundle: Boolean? = null,
    val fullSeasonPriceText: String? = null,
    val seasonSubscriptionEndDate: Long? = null,
    val subscriptionBillingStartDate: Long? = null,
    val subscriptionBoughtWithOfferDate: Long? = null,
    val subscriptionStartDate: Long? = null,
    val subscriptionEndDate: Long? = null,
    val subscriptionLastBillingAmount: Double? = null,
    val renewalSubscription: ElementRelationResponse? = null,
    val offer: OfferResponse? = null,
    // relations
    var collectionItems: ElementRelationListResponse? = null,
    val collections: ElementRelationListResponse? = null,
    val children: ElementRelationListResponse? = null,
    val similar: ElementRelationListResponse? = null,
    val tours: ElementRelationListResponse? = null,
    val games: ElementRelationListResponse? = null,
    val teams: ElementRelationListResponse? = null,
    val programs: ElementRelationListResponse? = null,
    val subscriptions: ElementRelationListResponse? = null,
    val onAir: ElementRelationResponse? = null,
    val homeTeam: ElementRelationResponse? = null,
    val awayTeam: ElementRelationResponse? = null,
    val parent: ElementRelationResponse? = null,
    val tournament: ElementRelationResponse? = null,
    val featuredGames: ElementRelationResponse? = null,
    val availableForFreeChild: ElementRelationResponse? = null,
    val purchaseDate: Long? = null,
    val sportPromoBannerHeaderText: String? = null,
    val sportPromoBannerBodyText: String? = null,
    val contentProps: List<String>? = null,
) {
    /** Announced, not released yet. */
    val isAnnounce: Boolean
        get() = releaseType == ElementReleaseType.ANNOUNCE

    val isWatched: Boolean
        get() = watched == true

    val trailersList: List<Trailer>
        get() = trailers?.items?.map { Trailer(it.liveContentType, it.url, Media.from(it.media)) } ?: emptyList()

    /** Bought (the element has a consumption mode) and not expired at [serverTime]. */
    fun isPurchased(serverTime: Long): Boolean =
        consumptionMode != null && (expireDate?.let { it > serverTime } ?: true)

    /** Has at least one collection item. */
    fun hasCollectionItems(): Boolean = !collectionItems?.items.isNullOrEmpty()

    /** Bought for rent only (not for good, not by subscription) and not expired at [serverTime]. */
    fun isPurchasedByRentOnly(serverTime: Long): Boolean =
        consumptionMode == ConsumptionMode.RENT && isPurchased(serverTime)

    /** A bought subscription has expired once its end date is before the server time; one without an end date has not. */
    fun isSubscriptionPurchaseExpired(serverTime: Long): Boolean =
        subscriptionEndDate?.let { it < serverTime } ?: false

    /** The number within the parent: an episode's number, else a season's. */
    val seqNo: Int?
        get() = episodeNumber ?: seasonNumber

    /** The consumption modes of the element's licenses. */
    val purchasedConsumptionModes: Set<ConsumptionMode>
        get() = licenses?.items?.mapNotNull { it.consumptionMode }?.toSet() ?: emptySet()

    /** The rent time left at [serverTime] of an element rented and not expired; null otherwise. */
    fun getRentLeftMs(serverTime: Long): Long? =
        if (isPurchasedByRentOnly(serverTime)) expireDate?.minus(serverTime) else null

    /** A rent with eight hours or less left at [serverTime]. */
    fun isRentExpiring(serverTime: Long): Boolean =
        getRentLeftMs(serverTime)?.let { it <= TimeUnit.HOURS.toMillis(8) } ?: false

    /** Started (a playback mark is stored), not watched to the end, and not expired at [serverTime]. */
    fun isWatching(serverTime: Long): Boolean =
        !isWatched && (playbackTimeMark ?: 0L) > 0L && (expireDate?.let { it > serverTime } ?: true)

    /** Available through a bought subscription at [serverTime]. */
    fun isSubscriptionPurchased(serverTime: Long): Boolean =
        consumptionMode == ConsumptionMode.SUBSCRIPTION && isPurchased(serverTime)

    /** A rent whose watching has started (it has a last starting date). */
    fun isRentStartWatching(): Boolean =
        consumptionMode == ConsumptionMode.RENT && lastStartingDate != null

    /** A live record whose catch-up window has closed at [serverTime]. */
    fun isLiveRecordUnavailable(serverTime: Long): Boolean =
        catchupEndDate?.let { it < serverTime } ?: false
}
