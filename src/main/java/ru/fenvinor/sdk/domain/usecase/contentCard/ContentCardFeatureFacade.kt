/*
 * Builds the state that a content card screen shows for one catalogue element, and exposes the
 * bookmark, rating and free-movie actions for that card. observeMovie first loads the element
 * through the repository, then watches the user's active subscriptions and the stored element
 * together. Each stored ElementResponseWithTime is turned into a ContentCard by toContentCard,
 * which uses the response's server time for every purchase, rent and watch check. createCardState
 * then sends the card through one of the action resolvers, and the type of the resolver's result
 * picks the ContentCardState subclass. OptimumFirstComparator orders each element's subscription
 * offers before they reach the card.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard

import ru.fenvinor.common.extensions.orZero
import app.mapper.getBasicCoverUrl
import app.mapper.getTvodProducts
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
import app.catalogue.state.CatalogueElement
import app.billing.product.Product.SubscriptionProduct
import app.domain.entry.PlaybackState2
import app.domain.entry.OfferState
import app.domain.entry.OfferWithProduct
import app.domain.entry.PurchaseInteraction
import app.domain.entry.PurchaseOption
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PersonListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.getStudioLogo
import app.menu.repository.ContentCardRepository
import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import app.network.callback.ActionResolverHolder
import app.contentcard.flow.ContentCardPlaceholder
import app.contentcard.flow.ContentCardState
import app.domain.entry.SeasonsToPurchase
import ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase
import kotlinx.coroutines.flow.Flow
import app.contentcard.flow.PurchaseFreeMovieAction
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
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
    private val actionResolverHolder: ActionResolverHolder,
    private val contentCardPlaceholder: ContentCardPlaceholder,
    private val getEventStatusUseCase: GetEventStatusUseCase,
    private val setThumbUseCase: SetThumbUseCase,
    val kidsUseCase: KidsUseCase,
    private val configModel: ConfigModel,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter,

 ) {

    /**
     * Exactly one resolver runs per card, chosen by contentCard.type, and the runtime type of its
     * result picks the state. Two different names are both called OfferState:
     * app.domain.entry.OfferState becomes ZonePurchase, while a PurchaseOption becomes
     * ContentCardState.OfferState. Any result that matches none of the three checks is cast to
     * PlaybackState2, so a resolver returning some other type throws ClassCastException.
     */
    fun createCardState(contentCard: ContentCard): ContentCardState<*> {

        // The purchase-zone result decides the card kind. Season data is fetched only for
        // purchasable content, and event status only for the live-event case.
        val resolverState = when (contentCard.type) {
            // Serials and MP_MOVIE elements go through the TVOD resolver. For example, a SERIAL
            // whose resolver returns a PurchaseInteraction becomes a SeasonPurchase, carrying the
            // seasons built by toSeasonsToPurchase.
            ElementType.SERIAL, ElementType.MP_MOVIE -> actionResolverHolder.tvodResolver
            ElementType.CHANNEL -> actionResolverHolder.svodResolver
            // Live events, games and programs use the live resolver, and every other type falls
            // through to the watch resolver.
            ElementType.LIVE_EVENT, ElementType.GAME, ElementType.PROGRAM -> actionResolverHolder.liveResolver
            else -> actionResolverHolder.watchResolver
        }.map(contentCard)
        // The checks are tried in order, so a result implementing more than one of these types
        // takes the first branch it matches.
        return when (resolverState) {
            is OfferState -> ContentCardState.ContentCardPurchasable.ZonePurchase(
                contentCard,
                resolverState
            )

            is PurchaseInteraction -> ContentCardState.ContentCardPurchasable.SeasonPurchase(
                contentCard,
                resolverState,
                contentCard.toSeasonsToPurchase()
            )

            is PurchaseOption -> ContentCardState.OfferState(
                contentCard,
                resolverState
            )

            else -> ContentCardState.LiveEventState(
                contentCard,
                resolverState as PlaybackState2,
                getEventStatusUseCase(contentCard)
            )
        }
    }

    /**
     * A serial's seasons with what buys each: the subscriptions it is in, else its own content
     * product; the card's subscription offers make one cluster over all seasons.
     */
    private fun ContentCard.toSeasonsToPurchase(): SeasonsToPurchase? =
        (childData as? ContentCard.ChildData.Serial)?.seasons?.takeIf { it.isNotEmpty() }?.let { seasons ->
            SeasonsToPurchase(
                svodCluster = purchaseInfo.svodProductOffers.takeIf { it.isNotEmpty() }?.let { offers ->
                    SeasonsToPurchase.SvodCluster.AllSeasons(offers, coverUrl, seasons.size)
                },
                seasons = seasons.map { season ->
                    SeasonsToPurchase.Season(
                        id = season.id,
                        seasonNo = season.seasonNo,
                        releasedEpisodesCount = season.releasedEpisodesCount,
                        episodesCount = season.episodes.size,
                        coverUrl = season.coverUrl,
                        purchaseType = if (season.purchaseInfo.isInSubscriptionMode) {
                            // Each season's mode and offers come from that season's own
                            // PurchaseInfo, built by buildAvailability, so seasons of one serial
                            // can differ. The whole result is null when childData is not a Serial
                            // or the season list is empty. svodCluster is null when the card
                            // itself has no subscription offers. For example, 3 seasons and 2 card
                            // offers give AllSeasons(offers, coverUrl, 3).
                            SeasonsToPurchase.Season.PurchaseType.Svod(season.purchaseInfo.svodProductOffers)
                        } else {
                            // tvodOffer is null when none of the season's TVOD products carries an
                            // offer, so a Tvod purchase type may hold null.
                            SeasonsToPurchase.Season.PurchaseType.Tvod(season.purchaseInfo.tvodOffer)
                        }
                    )
                }
            )
        }

    /** Adds the element to my movies; emits once the change is stored. */
    fun addToBookmark(elementId: String, elementType: ElementType): Flow<Unit> =
        flow { emit(addToBookmarkUseCase(elementId, elementType)) }

    /** Removes the element from my movies; emits once the change is stored. */
    fun removeFromBookmark(elementId: String, elementType: ElementType): Flow<Unit> =
        flow { emit(removeFromBookmarkUseCase(elementId, elementType)) }

    /** Sends the user's like or dislike; emits once it is stored on the card. */
    fun setThumb(elementId: String, elementType: ElementType, thumb: ContentCard.ThumbRating): Flow<Unit> =
        setThumbUseCase(elementId, elementType, thumb)

    /** After a free movie is taken: refreshes the recommendations, the showcases and my movies. */
    fun purchaseFreeMovie(movieId: String): Flow<Unit> =
        flow { PurchaseFreeMovieAction(this@ContentCardFeatureFacade, movieId)(this) }

    /**
     * Every new subscription list cancels the previous repository observation and starts a fresh
     * one. The user counts as subscribed when at least one subscription is active. onStart
     * collects the load flow to completion before the upstream starts, so nothing is observed
     * until loading ends, and an error from loading ends the whole flow before any card is
     * emitted.
     */
    fun observeMovie(elementId: String, elementType: ElementType): Flow<ContentCardState<*>> =
        observeUserActiveSubscriptionsUseCase.observeActiveSubscriptions()
            .flatMapLatest { subscriptions ->
                val subscribed = subscriptions.isNotEmpty()
                // The subscribed flag is paired with every stored emission, so purchase info is
                // rebuilt with the current isActiveUser whenever either source changes.
                contentCardRepository
                    .observeMovie(elementId, elementType)
                    .map { subscribed to it }
            }.map { (subscribed, movie) ->
                createCardState(
                    movie.toContentCard(subscribed)
                )
            }
            // The card is first loaded from the server (moviecard), which stores it; the stored
            // card is then observed, so bookmark and rating changes show as they are stored.
            .onStart { contentCardRepository.loadMovie(elementId, elementType).collect() }

    /**
     * Every time-dependent check, such as purchase, rent expiry and watching, uses the serverTime
     * carried with the response. isSubscriber reaches every buildAvailability call, at element,
     * multipart and season level.
     */
    private fun ElementResponseWithTime.toContentCard(isSubscriber: Boolean): ContentCard {
        // A null similar list gives no similar items, and any element the converter does not
        // produce as a FullElement is dropped.
        val similar = (element.similar?.items ?: emptyList()).mapNotNull {
            contentEntityDomainConverter.createElement(it.element.toContentEntity()) as? CatalogueElement.FullElement
        }

        // Minutes are set only when the preview is flagged available and the period is present and
        // positive. Otherwise the value is null. The conversion truncates: 90000 ms gives 1
        // minute, and 59999 ms gives 0.
        val freePreviewDurationMin = if (element.freePreviewAvailable == true && element.freePreviewPeriod != null) {
            element.freePreviewPeriod!!
                .takeIf { it > 0 }
                ?.let { TimeUnit.MILLISECONDS.toMinutes(it).toInt() }
        } else null
        // Missing strings become empty and missing flags become false, so the card's text and
        // boolean fields are never null. Optional values such as promoText, duration and dates
        // pass through as they are.
        return ContentCard(
            id = element.id,
            type = element.type,
            name = element.name.orEmpty(),
            alias = element.alias.orEmpty(),
            promoText = element.promoText,
            description = element.description.orEmpty(),
            originalName = element.originalName,
            duration = element.duration,
            playbackTimeMark = element.playbackTimeMark,
            similar = similar,
            coverUrl = element.getBasicCoverUrl(),
            isInNovelty = element.inNovelty ?: false,
            freePreviewPeriodMin = freePreviewDurationMin,
            rentLeftMs = element.getRentLeftMs(serverTime),
            isRentExpiring = element.isRentExpiring(serverTime),
            isWatching = element.isWatching(serverTime),
            isWatched = element.isWatched,
            videoQuality = when {
                // The first true check wins, and a null flag counts as false. For example,
                // hasUltraHd true with hasHdr null gives UHD, and hasFullHd and hasHd both true
                // give FULL_HD.
                element.hasUltraHd == true && element.hasHdr == true -> ContentCard.VideoQuality.UHD_HDR
                element.hasUltraHd == true -> ContentCard.VideoQuality.UHD
                element.hasFullHd == true -> ContentCard.VideoQuality.FULL_HD
                element.hasHd == true -> ContentCard.VideoQuality.HD
                else -> ContentCard.VideoQuality.SD
            },
            audioQuality = when {
                // Atmos outranks 5.1, which outranks plain Dolby. For example, hasSound51 and
                // hasDolby both true give DOLBY_5_1.
                element.hasDolbyAtmos == true -> ContentCard.AudioQuality.DOLBY_ATMOS
                element.hasSound51 == true -> ContentCard.AudioQuality.DOLBY_5_1
                element.hasDolby == true -> ContentCard.AudioQuality.DOLBY
                else -> ContentCard.AudioQuality.NONE
            },
            audioLanguages = element.audioLanguages ?: emptyList(),
            subtitleLanguages = element.subtitlesLanguages ?: emptyList(),
            ageAccess = element.ageAccessType,
            blurHash = "LEHV6nWB2yk8pyo0adR*.7kCMdnj",
            genres = element.genres
                ?.items?.map { ContentCard.Genre(it.element.id, it.element.alias.orEmpty(), it.element.name.orEmpty()) }
                .orEmpty(),
            directors = element.directors.toPersons(),
            actors = element.actors.toPersons(),
            childData = element.children?.items?.takeIf { it.isNotEmpty() }?.let { children ->
                when {
                    // у первого ребёнка нет своих детей — это части фильма, иначе сезоны сериала
                    children[0].element.children?.items.isNullOrEmpty() -> {
                        // startFrom indexes the element's direct children, in the same order as
                        // the episodes list built just below, so it addresses an episode directly.
                        // It is null when there is no last-watched id or the id is not among the
                        // children.
                        val startFrom = element.lastWatchedChildId?.let { childId ->
                            element.findChildById(childId)?.index
                        }
                        // A multipart movie's purchase info is the parent element's own
                        // availability; its parts get no per-part PurchaseInfo and no season
                        // number.
                        ContentCard.ChildData.MultipartMovie(
                            id = element.id,
                            alias = element.alias.orEmpty(),
                            episodes = children.map { it.element.toChildCard(seasonNo = null, serverTime = serverTime) },
                            lastWatchedEpisodeIndex = startFrom,
                            purchaseInfo = element.buildAvailability(
                                serverTime = serverTime,
                                isActiveUser = isSubscriber
                            )
                        )
                    }

                    else -> {
                        // A missing season seqNo becomes 0. releasedEpisodesCount leaves out
                        // announced children, so 10 children with 2 announced give 8, while
                        // episodesCount in toSeasonsToPurchase uses all 10 episodes.
                        val getSeason = { season: ElementResponse ->
                            val episodes = season.children?.items.orEmpty()
                                .map { it.element.toChildCard(seasonNo = season.seqNo, serverTime = serverTime) }
                            ContentCard.Season(
                                alias = season.alias.orEmpty(),
                                seasonNo = season.seqNo ?: 0,
                                releasedEpisodesCount = season.children?.items.orEmpty().count { it.element.releaseType != ElementReleaseType.ANNOUNCE },
                                episodes = episodes,
                                id = season.id,
                                purchaseInfo = season.buildAvailability(
                                    serverTime = serverTime,
                                    isActiveUser = isSubscriber
                                ),
                                coverUrl = season.getBasicCoverUrl()
                            )
                        }
                        // The last watched episode is looked up in each season's own children.
                        val getStartFrom = {
                            element.lastWatchedChildId?.let { childId ->
                                children.withIndex().firstNotNullOfOrNull { (seasonIndex, season) ->
                                    season.element.findChildById(childId)?.let {
                                        // seasonIndex is the season's position in the children
                                        // list, not its seqNo. The first season containing the id
                                        // wins, so an id found third in the list at position 4
                                        // gives (2, 4).
                                        ContentCard.ChildData.Serial.LastWatchedChild(seasonIndex, it.index)
                                    }
                                }
                            }
                        }
                        // Seasons keep the server's child order, which is the order that
                        // seasonIndex in lastWatchedChild refers to.
                        ContentCard.ChildData.Serial(
                            seasons = children.map { it.element }.map { getSeason(it) },
                            lastWatchedChild = getStartFrom()
                        )
                    }
                }
            },
            inCollections = element.collections?.items
                ?.map { it.element }?.filter { it.getBasicCoverUrl().isNotBlank() }
                ?.map { CatalogueElement.CollectionElement(it.toContentEntity()) }
                ?: emptyList(),
            purchaseInfo = element.buildAvailability(
                serverTime = serverTime,
                isActiveUser = isSubscriber
            ),
            releaseSaleDate = element.releaseSaleDate,
            isAnnounce = element.releaseType == ElementReleaseType.ANNOUNCE,
            freeChild = element.availableForFreeChild?.element?.let { episode ->
                val parentSeason = episode.parent?.element
                // An episode with no parent, or whose parent has no seqNo, gets season number -1,
                // unlike getSeason, which uses 0 for a missing seqNo.
                val child = episode.toChildCard(
                    seasonNo = parentSeason?.seqNo ?: -1,
                    serverTime = serverTime
                )
                // This holds the id of the first subscription listing the episode, or null when it
                // has none.
                val channelName = episode.subscriptions?.items?.firstOrNull()?.element?.id
                ContentCard.FreeEpisode(
                    episode = child,
                    subscriptionId = channelName
                )
            },
            countries = element.countries?.items?.map { ContentCard.Country(id = it.element.id, name = it.element.name.orEmpty()) }.orEmpty(),
            worldFeedStartDate = element.worldFeedStartDate,
            lastSeasonReleaseDate = element.children?.items?.lastOrNull()?.element?.worldReleaseDate,
            liveContentType = element.liveContentType,
            hasPreview = element.allLiveContentTypes?.contains(LiveContentType.PREVIEW_SHORT) ?: false,
            isRecordUnavailable = element.isLiveRecordUnavailable(serverTime),
            worldReleaseDate = element.worldReleaseDate,
            isInBookmark = element.bookmarkDate != null,
            thumb = element.userRating.let { userRating ->
                when {
                    // The LIKE test runs before the NONE test, so NONE is chosen for a non-null
                    // rating only when it is not above DISLIKE's value and equals NONE's value.
                    // Every other rating at or below DISLIKE's value maps to DISLIKE.
                    userRating == null -> ContentCard.ThumbRating.NONE
                    userRating > ContentCard.ThumbRating.DISLIKE.value!! -> ContentCard.ThumbRating.LIKE
                    userRating == ContentCard.ThumbRating.NONE.value -> ContentCard.ThumbRating.NONE
                    else -> ContentCard.ThumbRating.DISLIKE
                }
            },
            imdbRating = element.imdbRating,
            studioLogo = element.covers?.getStudioLogo()
        )
    }

    /**
     * Only direct children are searched. The result pairs the child's position in the list with
     * its element, and on duplicate ids the first match is returned. It is null when there are no
     * children or no match.
     */
    private fun ElementResponse.findChildById(
        childId: String
    ): IndexedValue<ElementResponse>? {
        return children?.items
            ?.withIndex()
            ?.firstOrNull { it.value.element.id == childId }
            ?.let { IndexedValue(it.index, it.value.element) }
    }

    /**
     * The TVOD offer is the first TVOD product that has an offer, in getTvodProducts order.
     * Subscription products without an offer are dropped before sorting, which keeps the
     * comparator's non-null assertions from failing.
     */
    private fun ElementResponse.buildAvailability(
        serverTime: Long,
        isActiveUser: Boolean,
    ): ContentCard.PurchaseInfo {
        // isPurchased also turns true through a purchased subscription, so isInCurrentSubscription
        // being true always makes isPurchased true.
        return ContentCard.PurchaseInfo(
            isInCurrentSubscription = isSubscriptionPurchased(serverTime),
            isPurchased = isPurchased(serverTime) || isSubscriptionPurchased(serverTime),
            isFreeContent = freeContent ?: false,
            isRentWatchStarted = isRentStartWatching(),
            includedInSubscriptions = subscriptions?.items?.map { it.element.toSubscription(configModel) } ?: emptyList(),
            licensesConsumptionModes = purchasedConsumptionModes,
            productsConsumptionModes = products?.items?.mapNotNull { it.consumptionMode }?.toSet() ?: emptySet(),
            emptyReason = products?.emptyReason,
            isActiveUser = isActiveUser,
            tvodOffer = getTvodProducts()
                .firstOrNull { it.offer != null }
                ?.let { contentProduct ->
                    OfferWithProduct(contentProduct, contentProduct.offer!!)
                },
            svodProductOffers = getSvodProducts(configModel)
                .filter { it.offer != null }
                .sortedWith(OptimumFirstComparator)
                .map { OfferWithProduct(it, it.offer!!) }
        )
    }

    /** Карточка дочернего элемента (эпизода или части фильма)
     * @param serverTime - серверное время для проверки истечения покупки или аренды
     * @param seasonNo - номер сезона для детей сериала */
    private fun ElementResponse.toChildCard(seasonNo: Int? = null, serverTime: Long): ContentCard.Episode {
        // Playback needs a RELEASE element that is either purchased at serverTime or free, so an
        // announced episode is never playable even when freeContent is true.
        val episodeFree = releaseType == ElementReleaseType.RELEASE && (isPurchased(serverTime) || freeContent == true)

        // seqNo is asserted non-null, so every child passed here must carry a sequence number, or
        // this throws. A missing time mark or duration becomes 0.
        return ContentCard.Episode(
            id = id,
            coverUrl = getBasicCoverUrl(),
            name = name.orEmpty(),
            episodeNo = seqNo!!,
            seasonNo = seasonNo,
            playbackTimeMark = playbackTimeMark.orZero(),
            duration = duration.orZero(),
            isWatched = isWatched,
            isWatching = isWatching(serverTime),
            isPurchased = isPurchased(serverTime),
            isPlaybackAvailable = episodeFree,
        )
    }

    /**
     * The receiver is nullable, so a null list or null items give an empty list without checks at
     * the call site.
     */
    private fun PersonListResponse?.toPersons(): List<ContentCard.Person> =
        this?.items?.map { ContentCard.Person(id = it.element.id, alias = it.element.alias.orEmpty(), name = it.element.name.orEmpty()) }.orEmpty()

    /** Сортирует по цене, при равной цене OPTIMUM идёт последним */
    private object OptimumFirstComparator : Comparator<SubscriptionProduct> {
        // The offers' own ordering is the primary key, and priceCategory only breaks ties.
        // sortedWith is stable, so offers that compare equal keep the order getSvodProducts
        // returned them in.
        override fun compare(o1: SubscriptionProduct, o2: SubscriptionProduct): Int {
            // A non-zero offer comparison is returned at once, so priceCategory is never looked at
            // for offers that already differ.
            computeOrder(o1, o2).let { order ->
                if (order != 0) {
                    return order
                }
            }

            val aProduct = o1
            val bProduct = o2
            return when {
                // At equal price an OPTIMUM offer sorts after the other one; two offers of the
                // same category compare equal.
                aProduct.priceCategory == bProduct.priceCategory -> 0
                // Example: equal offers with categories OPTIMUM and any other value give 1 here,
                // so the OPTIMUM one moves after the other.
                aProduct.priceCategory == "OPTIMUM" -> 1
                bProduct.priceCategory == "OPTIMUM" -> -1
                else -> 0
            }
        }

        private fun computeOrder(
            first: SubscriptionProduct,
            second: SubscriptionProduct
        ): Int {
            // Both offers are asserted non-null; buildAvailability filters out products without an
            // offer before sorting, so this holds there.
            return first.offer!!.compareTo(second.offer!!)
        }
    }

    internal companion object {
        /**
         * The set holds the two child element types, EPISODE and SEASON, shared with the rest of
         * the module through the internal companion.
         */
        internal val seasonEpisodeTypes = setOf(
            ElementType.EPISODE,
            ElementType.SEASON,
        )
    }
}
