package ru.fenvinor.sdk.domain.usecase.contentCard

import ru.fenvinor.common.extensions.orZero
import app.mapper.getBasicCoverUrl
import ru.fenvinor.common.data.legacy.element.response.mapping.extensions.getContentProducts
import app.mapper.getSvodProducts
import app.mapper.toContentEntity
import app.mapper.toSubscription
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.entity.ElementReleaseType
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.content.card2.ContentCard
import app.content.card2.ElementResponseWithTime
import app.catalogue.state.ContentItem
import app.billing.product.SubscriptionProduct
import app.domain.entry.BaseState
import ru.fenvinor.sdk.domain.model.purchase.OfferState
import ru.fenvinor.sdk.domain.model.purchase.PricedProduct
import app.domain.entry.PurchaseInteraction
import app.domain.entry.PurchaseOption
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PersonListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.getStudioLogo
import app.menu.repository.ContentCardRepository
import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.purchaseZone.GetMoviePurchaseZoneUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase
import kotlinx.coroutines.flow.Flow
import app.contentcard.flow.PurchaseFreeMovieAction
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor
import java.util.concurrent.TimeUnit

@InjectConstructor
class ContentCardFeatureFacade(
    val contentCardRepository: ContentCardRepository,
    val userInfoRepository: UserInfoRepository,
    private val observeUserActiveSubscriptionsUseCase: ObserveUserActiveSubscriptionsUseCase,
    val moviesUseCase: MoviesUseCase,
    val addToBookmarkUseCase: AddToBookmarkUseCase,
    val removeFromBookmarkUseCase: RemoveFromBookmarkUseCase,
    val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    private val getMoviePurchaseZoneUseCase: GetMoviePurchaseZoneUseCase,
    private val getSeasonsToPurchaseUseCase: GetSeasonsToPurchaseUseCase,
    private val getEventStatusUseCase: GetEventStatusUseCase,
    private val setThumbUseCase: SetThumbUseCase,
    val kidsUseCase: KidsUseCase,
    private val configModel: ConfigModel,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter,

 ) {

    private fun createCardState(contentCard: ContentCard): ContentCardState<*> {

        // The purchase-zone result decides the card kind. Season data is fetched only for
        // purchasable content, and event status only for the purchase-option case.
        val resolverState = getMoviePurchaseZoneUseCase(contentCard)
        return when (resolverState) {
            is BaseState -> ContentCardState.Content.Basic(
                content = contentCard,
                base = resolverState
            )

            is PurchaseInteraction -> ContentCardState.Content.Purchasable(
                content = contentCard,
                purchaseState = resolverState,
                seasonsState = getSeasonsToPurchaseUseCase(contentCard)
            )

            is PurchaseOption -> ContentCardState.LiveEvent(
                content = contentCard,
                purchaseOption = resolverState,
                eventState = getEventStatusUseCase(contentCard)
            )

            is OfferState -> ContentCardState.OfferState(
                content = contentCard,
                instruction = resolverState
            )
        }
    }

    /** Adds the element to my movies; emits once the change is stored. */
    fun addToBookmark(elementId: String, elementType: ElementType): Flow<Unit> =
        flow { emit(addToBookmarkUseCase(elementId, elementType)) }

    /** Removes the element from my movies; emits once the change is stored. */
    fun removeFromBookmark(elementId: String, elementType: ElementType): Flow<Unit> =
        flow { emit(removeFromBookmarkUseCase(elementId, elementType)) }

    /** After a free movie is taken: refreshes the recommendations, the showcases and my movies. */
    fun purchaseFreeMovie(movieId: String): Flow<Unit> =
        flow { PurchaseFreeMovieAction(this@ContentCardFeatureFacade, movieId)(this) }

    /**
     * flatMapLatest drops the previous movie stream whenever the subscription list changes, so
     * every card is built with the current subscriber flag. Any active subscription counts as
     * subscribed.
     */
    fun observeMovie(elementId: String, elementType: ElementType): Flow<ContentCardState<*>> =
        observeUserActiveSubscriptionsUseCase.observeActiveSubscriptions()
            .flatMapLatest { subscriptions ->
                val subscribed = subscriptions.isNotEmpty()
                // Each emitted movie is paired with the subscribed flag captured for this
                // subscription list.
                contentCardRepository
                    .observeMovie(elementId, elementType)
                    .map { subscribed to it }
            }.map { (subscribed, movie) ->
                createCardState(
                    movie.toContentCard(subscribed)
                )
            }

    private fun ElementResponseWithTime.toContentCard(isSubscriber: Boolean): ContentCard {
        // A similar item the converter maps to null is dropped from the card.
        val similar = (element.similar?.items ?: emptyList()).mapNotNull {
            contentEntityDomainConverter.convert(it.element.toContentEntity())
        }

        // A free preview needs both the flag and a positive period in milliseconds. The period is
        // truncated to whole minutes, so 90000 ms gives 1 and 59999 ms gives 0. A zero or negative
        // period yields null.
        val freePreviewDurationMin = if (element.freePreviewAvailable == true && element.freePreviewPeriod != null) {
            element.freePreviewPeriod!!
                .takeIf { it > 0 }
                ?.let { TimeUnit.MILLISECONDS.toMinutes(it).toInt() }
        } else null
        return ContentCard(
            id = element.id,
            type = element.type,
            title = element.name.orEmpty(),
            alias = element.alias.orEmpty(),
            promoText = element.promoText,
            description = element.description.orEmpty(),
            originalName = element.originalName,
            duration = element.duration,
            playbackMarkTime = element.playbackTimeMark,
            similarContent = similar,
            cover = element.getBasicCoverUrl(),
            isNovelty = element.inNovelty ?: false,
            freePreviewDurationMin = freePreviewDurationMin,
            rentLeft = element.getRentLeftMs(serverTime),
            isRentExpiring = element.isRentExpiring(serverTime),
            isRentStartWatching = element.isWatching(serverTime),
            isWatched = element.isWatched,
            videoQuality = when {
                // Branches run from best to worst, so the first match wins. HDR is only reported
                // together with UltraHd; HDR without UltraHd falls through to the lower tiers.
                element.hasUltraHd == true && element.hasHdr == true -> ContentCard.VideoQuality.UHD_HDR
                element.hasUltraHd == true -> ContentCard.VideoQuality.UHD
                element.hasFullHd == true -> ContentCard.VideoQuality.FULL_HD
                element.hasHd == true -> ContentCard.VideoQuality.HD
                else -> ContentCard.VideoQuality.SD
            },
            audioQuality = when {
                // Atmos wins over 5.1, and 5.1 wins over plain Dolby, when several flags are set.
                element.hasDolbyAtmos == true -> ContentCard.AudioQuality.DOLBY_ATMOS
                element.hasSound51 == true -> ContentCard.AudioQuality.DOLBY_5_1
                element.hasDolby == true -> ContentCard.AudioQuality.DOLBY
                else -> ContentCard.AudioQuality.NONE
            },
            audioLanguage = element.audioLanguages ?: emptyList(),
            subtitleLanguage = element.subtitlesLanguages ?: emptyList(),
            ageLimit = element.ageAccessType,
            posterBgColor = "LEHV6nWB2yk8pyo0adR*.7kCMdnj",
            genres = element.genres
                ?.items?.map { ContentCard.Genre(it.element.id, it.element.alias.orEmpty(), it.element.name) }
                .orEmpty(),
            directors = element.directors.toPersons(),
            actors = element.actors.toPersons(),
            childData = element.children?.items?.takeIf { it.isNotEmpty() }?.let { children ->
                when {
                    // у первого ребёнка нет своих детей — это части фильма, иначе сезоны сериала
                    children[0].element.children?.items.isNullOrEmpty() -> {
                        // startFrom is null when nothing was watched or the watched id is not
                        // among the direct children.
                        val startFrom = element.lastWatchedChildId?.let { childId ->
                            element.findChildById(childId)?.index
                        }
                        ContentCard.ChildData.MultipartMovie(
                            id = element.id,
                            title = element.alias.orEmpty(),
                            childCards = children.map { it.element.toChildCard(seasonNo = null, serverTime = serverTime) },
                            startFrom = startFrom,
                            availability = element.buildAvailability(
                                serverTime = serverTime,
                                isActiveUser = isSubscriber
                            )
                        )
                    }

                    else -> {
                        // Episodes get the season's seqNo, but the season itself falls back to
                        // number 0 when seqNo is missing.
                        val getSeason = { season: ElementResponse ->
                            val episodes = season.children?.items.orEmpty()
                                .map { it.element.toChildCard(seasonNo = season.seqNo, serverTime = serverTime) }
                            ContentCard.Season(
                                title = season.name.orEmpty(),
                                seasonNo = season.seqNo ?: 0,
                                watchedEpisodes = episodes.count { it.isWatched },
                                episodes = episodes,
                                id = season.id,
                                availability = season.buildAvailability(
                                    serverTime = serverTime,
                                    isActiveUser = isSubscriber
                                )
                            )
                        }
                        // The season index is looked up among the direct children, which here are
                        // seasons. So it points at the season containing the last watched child
                        // only if lastWatchedChildId is a season id.
                        val getStartFrom = {
                            ContentCard.ChildData.Serial.StartFrom(
                                seasonIndex = element.lastWatchedChildId?.let { childId ->
                                    element.findChildById(childId)?.index
                                }
                            )
                        }
                        ContentCard.ChildData.Serial(
                            seasons = children.map { it.element }.map { getSeason(it) },
                            startFrom = getStartFrom()
                        )
                    }
                }
            },
            collections = element.collections?.items
                ?.map { it.element }?.filter { it.getBasicCoverUrl().isNotBlank() }
                ?.map { ContentItem(it.toContentEntity()) }
                ?: emptyList(),
            availability = element.buildAvailability(
                serverTime = serverTime,
                isActiveUser = isSubscriber
            ),
            releaseSaleDate = element.releaseSaleDate,
            isComingSoon = element.releaseType == ElementReleaseType.ANNOUNCE,
            freeChild = element.availableForFreeChild?.element?.let { episode ->
                val parentSeason = element.parent?.element
                // -1 marks a free episode whose parent season, or its number, is absent.
                val child = episode.toChildCard(
                    seasonNo = parentSeason?.seqNo ?: -1,
                    serverTime = serverTime
                )
                // The first subscription's id is used as the channel name; the rest are ignored.
                val channelName = episode.subscriptions?.items?.firstOrNull()?.element?.id
                ContentCard.FreeEpisode(
                    availableForFreeChild = child,
                    channelName = channelName
                )
            },
            countries = element.countries?.items?.map { ContentCard.Country(id = it.element.id, title = it.element.name) }.orEmpty(),
            worldFeedStartDate = element.worldFeedStartDate,
            liveEventState = null,
            liveContentType = element.singleLiveContentType,
            isPreviewContent = element.allLiveContentTypes?.contains(LiveContentType.PREVIEW_SHORT) ?: false,
            isRecordUnavailable = element.isLiveRecordUnavailable(serverTime),
            worldReleaseDate = element.worldReleaseDate,
            inMyMovies = element.bookmarkDate != null,
            rating = element.userRating.let { userRating ->
                when {
                    // The null check must come first so the comparisons below work on a non-null
                    // rating. Any value above DISLIKE's value maps to LIKE, and a value equal to
                    // NONE's maps to NONE. Every other value, including ones below DISLIKE, maps
                    // to DISLIKE.
                    userRating == null -> ContentCard.Rating.NONE
                    userRating > ContentCard.Rating.DISLIKE.value!! -> ContentCard.Rating.LIKE
                    userRating == ContentCard.Rating.NONE.value -> ContentCard.Rating.NONE
                    else -> ContentCard.Rating.DISLIKE
                }
            },
            imdbRating = element.imdbRating,
            studioLogo = element.covers?.getStudioLogo()
        )
    }

    /**
     * The index is the position among direct children only; nested children are not searched.
     */
    private fun ElementResponse.findChildById(
        childId: String
    ): IndexedValue<ElementResponse>? {
        return children?.items
            ?.withIndex()
            ?.firstOrNull { it.value.element.id == childId }
            ?.let { IndexedValue(it.index, it.value.element) }
    }

    private fun ElementResponse.buildAvailability(
        serverTime: Long,
        isActiveUser: Boolean,
    ): ContentCard.Availability {
        // Purchased also counts a purchased subscription, so purchased is true whenever active is
        // true.
        return ContentCard.Availability(
            active = isSubscriptionPurchased(serverTime),
            purchased = isPurchased(serverTime) || isSubscriptionPurchased(serverTime),
            freeContent = freeContent ?: false,
            rentStartWatching = isRentStartWatching(),
            activeSubscriptions = subscriptions?.items?.map { it.element.toSubscription(configModel) } ?: emptyList(),
            purchasedConsumptionModes = purchasedConsumptionModes,
            availableConsumptionModes = products?.items?.mapNotNull { it.consumptionMode }?.toSet() ?: emptySet(),
            purchaseEmptyReason = products?.emptyReason,
            isSubscriber = isActiveUser,
            offers = getContentProducts()
                .firstOrNull { it.subscriptionPricing != null }
                ?.let { contentProduct ->
                    PricedProduct(contentProduct, contentProduct.subscriptionPricing!!)
                },
            svodProducts = getSvodProducts(configModel)
                .filter { it.subscriptionPricing != null }
                .sortedWith(OptimumFirstComparator)
                .map { PricedProduct(it, it.subscriptionPricing!!) }
        )
    }

    /** Карточка дочернего элемента (эпизода или части фильма)
     * @param serverTime - серверное время для проверки истечения покупки или аренды
     * @param seasonNo - номер сезона для детей сериала */
    private fun ElementResponse.toChildCard(seasonNo: Int? = null, serverTime: Long): ContentCard.Child {
        // A child counts as free only once released, and then only if it is purchased or marked
        // free content. Announced children are never free.
        val episodeFree = releaseType == ElementReleaseType.RELEASE && (isPurchased(serverTime) || freeContent == true)

        // seqNo is asserted non-null, so a child without a sequence number throws here.
        return ContentCard.Child(
            id = id,
            cover = getBasicCoverUrl(),
            title = title.orEmpty(),
            episodeNumber = seqNo!!,
            seasonNumber = seasonNo,
            playbackTimeMark = playbackTimeMark.orZero(),
            duration = duration.orZero(),
            isWatched = isWatched,
            isPlaying = isWatching(serverTime),
            isPurchased = isPurchased(serverTime),
            isFree = episodeFree,
        )
    }

    private fun PersonListResponse?.toPersons(): List<ContentCard.Person> =
        this?.items?.map { ContentCard.Person(id = it.element.id, alias = it.element.alias.orEmpty(), name = it.element.name) }.orEmpty()

    /** Сортирует по цене, при равной цене OPTIMUM идёт последним */
    private object OptimumFirstComparator : Comparator<SubscriptionProduct.SvodProduct> {
        override fun compare(o1: SubscriptionProduct.SvodProduct, o2: SubscriptionProduct.SvodProduct): Int {
            // Price decides the order; the OPTIMUM rule only breaks ties, when computeOrder
            // returns 0.
            computeOrder(o1, o2).let { order ->
                if (order != 0) {
                    return order
                }
            }

            val aProduct = o1.offer
            val bProduct = o2.offer
            return when {
                // At equal price an OPTIMUM offer sorts after the other one; this check runs
                // first, so when both are OPTIMUM the result is 1 either way.
                aProduct.name == "OPTIMUM" -> 1
                bProduct.name == "OPTIMUM" -> -1
                else -> 0
            }
        }

        private fun computeOrder(
            first: SubscriptionProduct.SvodProduct,
            second: SubscriptionProduct.SvodProduct
        ): Int {
            // Both pricings are asserted non-null here. The only caller sorts svodProducts after
            // filtering out entries without subscriptionPricing, so the assertions hold there.
            return first.subscriptionPricing!!.compareTo(second.subscriptionPricing!!)
        }
    }

    internal companion object {
        /**
         * This set holds the element types that sit inside a serial.
         */
        internal val seasonEpisodeTypes = setOf(
            ElementType.EPISODE,
            ElementType.SEASON,
        )
    }
}
