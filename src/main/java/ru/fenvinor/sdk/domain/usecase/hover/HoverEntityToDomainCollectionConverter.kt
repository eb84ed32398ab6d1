package ru.fenvinor.sdk.domain.usecase.hover

import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.usecase.content.GetLiveEventStateUseCase


import app.domain.onair.LiveEvent
import app.domain.onair.SportCollection
import app.domain.onair.SportSubscription
import app.catalogue.state.CatalogueElement
import app.catalogue.state.ContentItem
import app.catalogue.state.PlayableContent
import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CollectionItem
import app.catalogue.hover.CommonCatalogueData
import app.catalogue.hover.HoverCollection
import app.catalogue.hover.TypedElement
import app.catalogue.hover.WatchData

import toothpick.InjectConstructor

import app.content.card2.HoverEntity

/**
 * The only state is the injected live-event state use case, so one instance can convert any number
 * of rows, in any order.
 */
@InjectConstructor
class HoverEntityToDomainCollectionConverter(
    private val liveEventStatusUseCase: GetLiveEventStateUseCase,
) {

    /**
     * Only the items are rebuilt. The commonData, title and totalSize are copied from the entity
     * as they are. So totalSize does not follow the number of converted items and stays the same
     * when this method drops items.
     */
    fun toDomainCollection(collection: HoverEntity.InnerCollection): HoverCollection {
        // The when takes the first branch whose type matches. If one of these types extends
        // another, the earlier branch wins, so reordering branches can change the card an item
        // gets. Items that match no branch yield null, and mapNotNull removes them while keeping
        // the order of the rest. For example, a Tournament becomes an ExtraCardItem with no
        // trailer or background. A SportSubscription becomes a SimpleCardItem banner, and
        // CatalogueElement.CollectionElement and SportCollection both become a StandardCardItem.
        val items = collection.items.mapNotNull { item ->
            when (item) {
                is CatalogueElement.LiveElement -> CollectionItem.CardItem.ContentCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.ChannelElement(item)
                )
                is CatalogueElement.CollectionElement -> CollectionItem.CardItem.BackgroundCardItem.StandardCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.SportCollectionElement(item),
                    backgroundData = CatalogueItem.CollectionItem(item)
                )
                is CatalogueElement.FullElement.LiveElement -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    cardData = TypedElement.StickerElement.LiveElement(item),
                    backgroundData = CatalogueItem.CatalogueCard.LiveCard(
                        isSport = false,
                        state = item.state,
                        liveContentType = item.liveContentType,
                        titleCoverUrl = item.posterUrl,
                        isRecommended = false,
                        stickerText = null,
                        name = item.name,
                        accessAge = item.ageRating,
                        promoText = item.shortDescription,
                        description = item.description,
                        backgroundCoverUrl = item.backdropUrl,
                        coverUrl = item.cover
                    ),
                )
                is CatalogueElement.FullElement.RatedElement.RatedVariantA -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    cardData = TypedElement.StickerElement.SubStickerElement.BasicSubElement(item),
                    backgroundData = item.toVodCard()
                )
                is CatalogueElement.FullElement.RatedElement.RatedVariantB -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    cardData = TypedElement.StickerElement.SubStickerElement.PromoSubElement(item),
                    backgroundData = item.toVodCard()
                )
                is CatalogueElement.FullElement.BasicFullElement -> CollectionItem.CardItem.BackgroundCardItem.VariantCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.StickerElement.SubStickerElement.RegularSubElement(item),
                    backgroundData = CatalogueItem.ElementItem(item)
                )
                is LiveEvent -> {
                    // The state is computed once here and passed to both the sticker and the
                    // background card, so the two always show the same value for this event.
                    val state = liveEventStatusUseCase.getLiveEventState(
                        worldFeedStartDateMs = item.worldFeedStartDateMs,
                        worldFeedEndDateMs = item.worldFeedEndDateMs
                    )
                    // Unlike the FullElement.LiveElement branch, which takes state from the item
                    // and sets isSport false, this card sets isSport true. It has no title cover
                    // and uses the event's cover for both the background and the cover. It also
                    // carries the event's own recommendation flag and sticker text, while its
                    // sticker element is null.
                    CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem(
                        commonData = item.toCollectionElement(),
                        watchData = item.getMaxQualityTrailerOf(),
                        cardData = TypedElement.StickerElement.LiveElement(
                            state = state,
                            liveContentType = item.filteredLiveContentType,
                            sticker = null,
                            accessAge = item.accessAge,
                            catalogueElement = item
                        ),
                        backgroundData = CatalogueItem.CatalogueCard.LiveCard(
                            isSport = true,
                            state = state,
                            liveContentType = item.filteredLiveContentType,
                            titleCoverUrl = null,
                            isRecommended = item.isRecommended,
                            stickerText = item.stickerText,
                            name = item.name,
                            accessAge = item.accessAge,
                            promoText = item.promoText,
                            description = item.description,
                            backgroundCoverUrl = item.cover,
                            coverUrl = item.cover
                        ),
                    )
                }
                is SportCollection -> CollectionItem.CardItem.BackgroundCardItem.StandardCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.SportCollectionElement(item),
                    backgroundData = CatalogueItem.CollectionItem(item)
                )
                is Game -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailerOf(),
                    cardData = TypedElement.StickerElement.GameElement(
                        kickOffDateMs = item.kickOffDateMs,
                        fullStatus = item.fullStatus,
                        liveContentType = item.highestPriorityContentType,
                        accessAge = item.accessAge,
                        catalogueElement = item,
                    ),
                    backgroundData = CatalogueItem.CatalogueCard.GameCard(
                        liveContentType = item.highestPriorityContentType,
                        fullStatus = item.fullStatus,
                        kickOffDateMs = item.kickOffDateMs,
                        liveStartDateMs = item.liveStartDateMs,
                        gameMinute = item.gameMinute,
                        catchUpEndDateMs = item.catchupEndDate,
                        homeGoals = item.homeGoals,
                        awayGoals = item.awayGoals,
                        homeTeamName = item.homeTeam.name,
                        awayTeamName = item.awayTeam.name,
                        homeTeamLogoUrl = item.homeTeam.logoUrl,
                        awayTeamLogoUrl = item.awayTeam.logoUrl,
                        commentaryBy = item.commentaryBy,
                        tournamentLogoUrl = item.tournament?.logoUrl,
                        tournamentName = item.tournament?.name,
                        accessAge = item.accessAge,
                        promoText = item.promoText,
                        coverUrl = item.cover,
                    ),
                )
                is Program -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailerOf(),
                    cardData = TypedElement.StickerElement.DefaultElement(
                        accessAge = item.accessAge,
                        catalogueElement = item,
                    ),
                    backgroundData = CatalogueItem.CatalogueCard.SimpleCard(
                        accessAge = item.accessAge,
                        catalogueElement = item,
                    ),
                )
                is Tournament -> CollectionItem.CardItem.ExtraCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.TournamentElement(
                        name = item.name,
                        description = item.description,
                        logoUrl = item.logoUrl,
                        catalogueElement = item,
                    ),
                )
                is SportSubscription -> CollectionItem.CardItem.SimpleCardItem(
                    commonData = item.toCollectionElement(),
                    cardData = TypedElement.BannerElement(
                        name = item.name,
                        headerText = item.sportPromoBannerHeaderText,
                        bodyText = item.sportPromoBannerBodyText,
                        catalogueElement = item
                    )
                )
                else -> null
            }
        }

        // GENRE is chosen only when every original item is a CatalogueElement.LiveElement, and the
        // check runs on the entity's items, not on the converted list. For example, [LiveElement,
        // LiveElement] gives GENRE and [LiveElement, Game] gives SMALL. An empty item list also
        // gives GENRE, because all is true on an empty list.
        return HoverCollection(
            commonData = collection.commonData,
            type = if (collection.items.all { it is CatalogueElement.LiveElement })
                HoverCollection.CollectionType.GENRE
            else
                HoverCollection.CollectionType.SMALL,
            title = collection.title,
            items = items,
            totalSize = collection.totalSize,
        )
    }

    /**
     * Every branch except the CatalogueElement one sets isSport to true; the CatalogueElement
     * branch leaves it at the constructor's default.
     */
    fun ContentItem.toCollectionElement(): CommonCatalogueData {
        // The CatalogueElement branch is checked first, so any item that is also a
        // CatalogueElement gets the constructor's default isSport. A Program takes its name from
        // its title. Any other ContentItem falls through to the last branch and gets an empty
        // name.
        return when (this) {
            is CatalogueElement -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
            )
            is Game -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                isSport = true,
            )
            is Program -> CommonCatalogueData(
                id = id,
                name = title,
                type = type,
                alias = alias,
                isSport = true,
            )
            is SportCollection -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                isSport = true,
            )
            is Tournament -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                isSport = true,
            )
            is SportSubscription -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                isSport = true,
            )
            is LiveEvent -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                isSport = true,
            )
            else -> CommonCatalogueData(
                id = id,
                type = type,
                alias = alias,
                name = "",
                isSport = true,
            )
        }
    }

    /**
     * Picks the trailer of the highest quality, judged by its media's frame height (a trailer
     * without one counts lowest). An empty or missing trailer list gives a null trailer.
     */
    fun CatalogueElement.FullElement.getMaxQualityTrailer(): WatchData {
        // For example, trailers with heights 720, none and 1080 rank as 720, 0 and 1080, so the
        // 1080 one is picked. When several share the top height, maxByOrNull keeps the first of
        // them in list order.
        return WatchData(
            trailer = trailers.orEmpty().maxByOrNull { it.media.height ?: 0 }
        )
    }

    /**
     * The background card of a rated element: its rating, genres, covers and texts.
     */
    private fun CatalogueElement.FullElement.RatedElement.toVodCard() =
        CatalogueItem.CatalogueCard.VodCard(
            imdbRating = rating,
            worldReleaseDate = null,
            genres = genres,
            titleCoverUrl = posterUrl,
            isRecommended = false,
            stickerText = null,
            name = name,
            accessAge = ageRating,
            promoText = shortDescription,
            description = description,
            backgroundCoverUrl = backdropUrl,
            catalogueElement = this
        )

    /**
     * Picks a trailer for the sport items (LiveEvent, Game, Program) by the same rule as
     * getMaxQualityTrailer: the greatest media height, with a missing height ranked as 0.
     */
    fun PlayableContent.getMaxQualityTrailerOf(): WatchData {
        // The trailer list is read without orEmpty. An empty list gives a null trailer, and on
        // equal heights the earliest trailer wins.
        return WatchData(
            trailer = trailers.maxByOrNull { it.media.height ?: 0 }
        )
    }
}
