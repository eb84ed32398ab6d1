package ru.fenvinor.sdk.domain.usecase.hover

import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.usecase.content.GetLiveEventStateUseCase

import app.mapper.toCatalogueItem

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
 * Maps each item of an inner hover collection to the card type the hover row draws, keyed on the
 * item's runtime class.
 */
@InjectConstructor
class HoverEntityToDomainCollectionConverter(
    private val liveEventStatusUseCase: GetLiveEventStateUseCase,
) {

    /**
     * Items of any type not listed below are dropped, so the result can hold fewer items than the
     * input while totalSize is passed through unchanged.
     */
    fun toDomainCollection(collection: HoverEntity.InnerCollection): HoverCollection {
        // Branch order matters: the more specific CatalogueElement subtypes must stay ahead of any
        // broader check added later, or the first match wins and they get the wrong card.
        val items = collection.items.mapNotNull { item ->
            when (item) {
                is CatalogueElement.LiveElement -> CollectionItem.CardItem.ContentCardItem(
                    commonData = item.toCollectionElement(),
                    typedElement = TypedElement.ChannelElement(item)
                )
                is CatalogueElement.CollectionElement -> CollectionItem.CardItem.BackgroundCardItem.StandardCardItem(
                    commonData = item.toCollectionElement(),
                    typedElement = TypedElement.SportCollectionElement(item),
                    cardData = CatalogueItem.CollectionItem(item)
                )
                is CatalogueElement.FullElement.LiveChannelElement -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    liveRelatedData = TypedElement.StickerElement.OnAirElement(item),
                    cardData = CatalogueItem.CatalogueCard.LiveCard(
                        isEvent = false,
                        state = item.state,
                        liveContentTypes = item.liveContentType,
                        timeShiftChannelId = item.timeShiftChannelId,
                        isRecommended = item.isRecommended,
                        stickerText = item.stickerText,
                        name = item.title,
                        accessAge = item.accessAge,
                        logo = item.logo,
                        description = item.description,
                        mobileLogo = item.mobileLogo,
                        verticalCover = item.verticalCover
                    ),
                )
                is CatalogueElement.FullElement.RatedElement.RatedVariantA -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    ratedData = TypedElement.StickerElement.SubStickerElement.BasicSubElement(item),
                    cardData = item.toCatalogueItem()
                )
                is CatalogueElement.FullElement.RatedElement.RatedVariantB -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailer(),
                    ratedData = TypedElement.StickerElement.SubStickerElement.PromoSubElement(item),
                    cardData = item.toCatalogueItem()
                )
                is CatalogueElement.FullElement.PlainElement -> CollectionItem.CardItem.BackgroundCardItem.RatingCardItem(
                    commonData = item.toCollectionElement(),
                    ratedData = TypedElement.StickerElement.SubStickerElement.PlainSubElement(item),
                    ratingsData = CatalogueItem.ElementItem(item)
                )
                is LiveEvent -> {
                    // Live events carry no ready state, so it is derived from the world feed start
                    // and end times each time the collection is built.
                    val state = liveEventStatusUseCase.getLiveEventState(
                        startDate = item.worldFeedStartDateMs,
                        endDate = item.worldFeedEndDateMs
                    )
                    // The same derived state is fed to both the sticker and the card, so the two
                    // always agree for one build.
                    CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem(
                        commonData = item.toCollectionElement(),
                        watchData = item.getMaxQualityTrailerOf(),
                        liveRelatedData = TypedElement.StickerElement.OnAirElement(
                            state = state,
                            liveContentTypes = item.filteredLiveContentType,
                            timeShiftChannelId = null,
                            ageRestriction = item.accessAge,
                            contentItem = item
                        ),
                        cardData = CatalogueItem.CatalogueCard.LiveCard(
                            isEvent = true,
                            state = state,
                            liveContentTypes = item.filteredLiveContentType,
                            timeShiftChannelId = null,
                            isRecommended = item.isRecommended,
                            stickerText = item.stickerText,
                            name = item.name,
                            accessAge = item.accessAge,
                            logo = item.promoText,
                            description = item.description,
                            mobileLogo = item.cover,
                            verticalCover = item.cover
                        ),
                    )
                }
                is SportCollection -> CollectionItem.CardItem.BackgroundCardItem.StandardCardItem(
                    commonData = item.toCollectionElement(),
                    typedElement = TypedElement.SportCollectionElement(item),
                    cardData = CatalogueItem.CollectionItem(item)
                )
                is Game -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.GameWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailerOf(),
                    wachedIData = TypedElement.StickerElement.GameElement(
                        kickOffDateMs = item.kickOffDateMs,
                        fullStatus = item.fullStatus,
                        highestPriorityContentType = item.highestPriorityContentType,
                        sportName = item.sportName,
                        game = item,
                    ),
                    element = CatalogueItem.CatalogueCard.GameCard(
                        highestPriorityContentType = item.highestPriorityContentType,
                        fullStatus = item.fullStatus,
                        kickOffDateMs = item.kickOffDateMs,
                        liveStartDateMs = item.liveStartDateMs,
                        gameMinute = item.gameMinute,
                        catchupEndDate = item.catchupEndDate,
                        homeGoals = item.homeGoals,
                        awayGoals = item.awayGoals,
                        homeTeamName = item.homeTeam.name,
                        awayTeamName = item.awayTeam.name,
                        homeLogoUrl = item.homeTeam.logoUrl,
                        awayLogoUrl = item.awayTeam.logoUrl,
                        commentaryBy = item.commentaryBy,
                        tournamentLogoUrl = item.tournament?.logoUrl,
                        tournamentName = item.tournament?.name,
                        sportName = item.sportName,
                        promoText = item.promoText,
                        cover = item.cover,
                    ),
                )
                is Program -> CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem(
                    commonData = item.toCollectionElement(),
                    watchData = item.getMaxQualityTrailerOf(),
                    defaultData = TypedElement.StickerElement.DefaultElement(
                        ageRestriction = item.accessAge,
                        element = item,
                    ),
                    cardData = CatalogueItem.CatalogueCard.SimpleCard(
                        ageRestriction = item.accessAge,
                        element = item,
                    ),
                )
                is Tournament -> CollectionItem.CardItem.ExtraCardItem(
                    commonData = item.toCollectionElement(),
                    typedElement = TypedElement.TournamentElement(
                        name = item.name,
                        description = item.description,
                        logoUrl = item.logoUrl,
                        tournament = item,
                    ),
                )
                is SportSubscription -> CollectionItem.CardItem.SimpleCardItem(
                    commonData = item.toCollectionElement(),
                    typedElement = TypedElement.BannerElement(
                        sportName = item.sportName,
                        sportPromoHeaderText = item.sportPromoHeaderText,
                        sportPromoBodyText = item.sportPromoBodyText,
                        subscription = item
                    )
                )
                else -> null
            }
        }

        // The type is judged on the raw input items, not the mapped list, so dropped items still
        // count; an empty input also gives GENRE, since all() is true on an empty list.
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
     * Every branch except the CatalogueElement one sets premiumPlus to true; the CatalogueElement
     * branch leaves it at the constructor's default.
     */
    fun ContentItem.toCollectionElement(): CommonCatalogueData {
        return when (this) {
            is CatalogueElement -> CommonCatalogueData(
                id = id,
                name = getName(),
                type = type,
                alias = alias,
            )
            is Game -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            is Program -> CommonCatalogueData(
                id = id,
                name = title,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            is SportCollection -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            is Tournament -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            is SportSubscription -> CommonCatalogueData(
                id = id,
                name = sportName,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            is LiveEvent -> CommonCatalogueData(
                id = id,
                name = name,
                type = type,
                alias = alias,
                premiumPlus = true,
            )
            else -> CommonCatalogueData(
                id = id,
                type = type,
                alias = alias,
                name = "",
                premiumPlus = true,
            )
        }
    }

    /**
     * Picks the trailer whose quality type has the highest enum ordinal, so reordering that enum
     * changes which trailer is chosen. An empty trailer list gives a null trailersInfo.
     */
    fun CatalogueElement.FullElement.getMaxQualityTrailer(): WatchData {
        return WatchData(
            trailersInfo = getTrailers().maxByOrNull { it.quality.type.ordinal }
        )
    }

    /**
     * Same rule as the FullElement overload, for playable content: highest quality ordinal wins,
     * and no trailers gives null.
     */
    fun PlayableContent.getMaxQualityTrailerOf(): WatchData {
        return WatchData(
            trailersInfo = getTrailers().maxByOrNull { it.quality.type.ordinal }
        )
    }
}
