/*
 * Builds the match background shown when a scheduled watch card is focused: a preset-based cover,
 * two team logos with names, the score, a status line, commentary, an optional tournament logo, a
 * description and an age label. Logo URLs are sized through makeImageUrl using two lazily resolved
 * pixel sizes, which buildImage and the tournament logo read via dimenWidth and dimenHeight. The
 * status text uses server time fetched from GetServerTimeUseCase at mapping time, so the same card
 * maps to different text as time passes. The result is wrapped in an ItemContainer together with
 * the media item from getMediaItem.
 */
package app.hover.mapper.event

import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer
import app.core.resources.ResourceManager as Marker
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.ui.common.GameStatusText
import app.view.extensions.longOrZero
import hover.cover.TrailerHoverBase
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import tv.fenvinor.androidtv.R

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem]
 * into [Background.MatchBackground] data type, that may be rendered by the application.
 * [Background] holds the information used for UI rendering, including cover URLs.
 */
internal class LiveMapper(
    resources: Marker,
    private val getServerTimeUseCase: GetServerTimeUseCase,
    ) : TrailerHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem,
        Background.MatchBackground,
        CatalogueItem.CatalogueCard.GameCard
        >(resources) {

    // Resolved from resources on first access and cached for the mapper's lifetime; buildImage
    // reads it through dimenWidth for both team logos.
    private val imageWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.hover_sport_team_logo_size)
    }
    // Read through dimenHeight and used for both sides of the tournament logo, so that logo is
    // always requested and laid out square.
    private val imageHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.hover_sport_tournament_logo_size)
    }

    // Every match field comes from backgroundData, while the id comes from commonData rather than
    // from a hash, unlike the card mappers.
    override fun mapToBackground(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem): ItemContainer<Background.MatchBackground> {
        val catalogueElement = hoverData.backgroundData
        val id = hoverData.commonData.id

        /* background */
        val background = buildCoverWithPreset(catalogueElement.title, "3086")

        /* teams */
        val awayMediaTitle = buildImage(catalogueElement.homeTeamLogoUrl)

        val homeMediaTitle = catalogueElement.homeTeamName

        val awayMediaSubtitle = buildImage(catalogueElement.awayTeamLogoUrl)

        val awayMediaName = catalogueElement.awayTeamName

        /* match information */
        val homeGoals = catalogueElement.homeGoals
        val awayGoals = catalogueElement.awayGoals

        val catalogueType = catalogueElement.liveContentType

        // kickOffDateMs goes through longOrZero, while liveStartDateMs and catchUpEndDateMs are
        // passed unchanged; server time is read once per mapping.
        val stateDate = catalogueElement
            .run {
                GameStatusText.formatGameStatus(
                    resources,
                    fullStatus,
                    gameMinute,
                    kickOffDateMs.longOrZero(),
                    liveStartDateMs,
                    catchUpEndDateMs,
                    getServerTimeUseCase.getServerTime()
                )
            }

        /* commentary */
        val commentatorName = catalogueElement.commentaryBy

        // A null tournamentLogoUrl gives a null tournament logo; otherwise the cover is
        // dimenHeight on each side, with the sized URL from makeImageUrl and the unsized source
        // kept as masterUrl.
        val commentatorLogoCover = catalogueElement.tournamentLogoUrl
            ?.let { url ->
                CatalogueCover(
                    url = makeImageUrl(
                        ImageParams(width = dimenHeight, height = dimenHeight), url),
                    masterUrl = url,
                    width = dimenHeight,
                    height = dimenHeight)
            }

        /* tournament information */
        val tournamentName = catalogueElement.tournamentName

        // Promo text is used only when it is neither null nor empty, so promoText "" with
        // description "Final" yields "Final".
        val description = catalogueElement.promoText
            .takeIf { it.isNullOrEmpty().not() }
            ?: catalogueElement.description

        /* age access */
        val ageAccess = catalogueElement.accessAge.formatAgeAccess(resources)

        return ItemContainer(
            id = id,
            background = Background.MatchBackground(
                cover = background,
                homeTeamLogo = awayMediaTitle,
                homeTeamName = homeMediaTitle,
                awayTeamLogo = awayMediaSubtitle,
                awayTeamName = awayMediaName,
                homeGoals = homeGoals,
                awayGoals = awayGoals,
                liveContentType = catalogueType,
                status = stateDate,
                commentators = commentatorName,
                tournamentLogo = commentatorLogoCover,
                tournamentName = tournamentName,
                description = description,
                accessAge = ageAccess),
            watchable = getMediaItem(hoverData)
        )
    }

    // Public getters over the lazy sizes; the first read of either triggers the one resource
    // lookup.
    val dimenWidth: Int
        get() = imageWidth

    val dimenHeight: Int
        get() = imageHeight

    /**
     * Render an image from the given [basicUrl], ready to be fed to hover row data structure.
     */
    fun buildImage(basicUrl: String): CatalogueCover {
        // Requests a square thumbnail with no preset id: width and height are both dimenWidth.
        val thumbnailUrl = makeImageUrl(
            ImageParams(width = dimenWidth, height = dimenWidth),
            basicUrl)

        // The cover pairs the sized URL with the original as masterUrl and uses the same square
        // size as the request.
        val commentatorLogoCover = CatalogueCover(
            url = thumbnailUrl,
            width = dimenWidth,
            height = dimenWidth,
            masterUrl = basicUrl)

        return commentatorLogoCover
    }
}
