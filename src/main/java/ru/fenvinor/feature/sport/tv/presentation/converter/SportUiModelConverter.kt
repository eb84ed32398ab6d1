/*
 * Turns sport domain objects (collections, games, live events, tournaments and subscriptions) into
 * TV list items, filling in resource strings and image URLs sized from screen width or dimension
 * resources. The mutable currentTime is shared by the watch-button and status text logic, so a
 * caller sets it before converting. convertItems converts mixed content and chains the resulting
 * nodes to their neighbours through their children lists. createCollectionItems builds the
 * navigation rows that follow a collection shelf.
 */
package ru.fenvinor.feature.sport.tv.presentation.converter

import app.domain.onair.LiveEvent
import app.domain.onair.SportCollection
import app.catalogue.state.ContentItem
import app.catalogue.state.LiveContent
import app.image.loader.getLongWatchTitle
import app.tv.ui.common.sport.status.getStatusText
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.tv.items.ContentTreeNode
import app.tv.items.EventItem
import app.tv.items.GameItem
import app.tv.items.ListRow
import app.tv.items.BannerItem
import app.tv.items.TournamentItem
import app.domain.onair.SportSubscription
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import app.ui.common.GameStatusText
import app.core.resources.ResourceManager
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.sport.Game
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class SportUiModelConverter(
    private val resources: ResourceManager,
) {

    /**
     * Reference time for every availability and status check below. This class never assigns it,
     * so it stays 0 until a caller sets it.
     */
    var currentTime: Long = 0L

    /**
     * Tournaments get a "show all" row, and sport collections get a "show more" row. Any
     * collection type can then get a go-to-start row, which is always added last. Example: a sport
     * collection with 4 of 10 items loaded yields [ShelfRow, IdRow]; one with 2 of 2 loaded yields
     * an empty list.
     */
    fun createCollectionItems(position: Int, collection: SportCollection): List<Any> {
        return mutableListOf<Any>().apply {
            when (collection.type) {
                ElementType.TOURNAMENT -> add(
                    ListRow.CollectionRow(
                        collection = collection,
                        name = resources.getString(R.string.sport_navigation_item_show_all_league),
                        iconRes = R.drawable.icon_categories_40
                    )
                )
                ElementType.SPORT_COLLECTION -> {
                    // Uses a strict comparison, so when every item is already loaded (size equals
                    // totalSize) there is no "show more" row.
                    if (collection.items.size < collection.totalSize) add(createShowMoreItem(collection))
                }
                else -> {}
            }
            createGoToStartItem(position, collection)?.let { add(it) }
        }
    }

    fun createShowMoreItem(collection: SportCollection): ListRow.ShelfRow {
        return ListRow.ShelfRow(
            collection = collection,
            name = resources.getString(R.string.sport_navigation_item_show_more),
            iconRes = R.drawable.icon_categories_40
        )
    }

    /**
     * The position goes into IdRow.rowId, which the click delegate posts to its score LiveData.
     * Example: 3 items return null, and 4 or more return a row.
     */
    fun createGoToStartItem(position: Int, collection: SportCollection): ListRow.IdRow? {
        return if (collection.items.size >= VISIBLE_ITEM_LIMIT) {
            ListRow.IdRow(
                rowId = position,
                name = resources.getString(R.string.sport_navigation_item_go_to_start),
                iconRes = R.drawable.icon_back_circle_40,
            )

        } else null
    }

    /**
     * The branch order decides the label. Availability at currentTime wins first, then the
     * not-allowed cases, then the not-live case; null means no watch label.
     */
    private fun buildLiveStatus(content: LiveContent): String? {
        return when {
            content.isAvailableAt(currentTime) -> content.liveType?.let { getLongWatchTitle(it, resources) }
            !content.isAllowedAt(currentTime) -> {
                // Inside the not-allowed branch, on-air content shows the live title, and
                // replayable content shows the buy text. With a liveType of null, the UNKNOWN
                // check passes, and the let then returns null instead of the buy text.
                if (content.isOnAir()) resources.getString(R.string.sport_long_watch_live_title)
                else when {
                    content.isReplayable() -> resources.getString(R.string.global_buy_broadcast)
                    content.liveType != LiveContentType.UNKNOWN -> content.liveType?.let { getLongWatchTitle(
                        it,
                        resources
                    ) }
                    else -> resources.getString(R.string.global_buy_broadcast)
                }
            }
            // Only reached when the content is allowed but not available at currentTime. Live
            // content in that state gets null.
            ! content.isLive() -> resources.getString(R.string.global_activate_subscription)
            else -> null
        }
    }

    /**
     * The cast requires resources to be a ResourceDataManager; any other implementation throws
     * ClassCastException. The two labels are the first and second filtered live content types,
     * each null when the list is shorter.
     */
    fun convertGame(game: Game, isShowScoreEnabled: Boolean, neighborsFeatured: List<ContentTreeNode>?): GameItem {
        val coverUrl = makeImageUrl(
            imageParams = ImageParams("3009", (resources as ResourceDataManager).getScreenWidth()),
            basicImage = game.cover
        )

        return GameItem(
            game = game,
            coverUrl = coverUrl,
            firstLabel = game.filteredLiveContentTypes.firstOrNull(),
            secondLabel = game.filteredLiveContentTypes.getOrNull(1),
            homeTeamLogoUrl = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_featured_team_logo_size)),
                game.homeTeam.logoUrl
            ),
            homeTeamName = game.homeTeam.name,
            awayTeamLogoUrl = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_featured_team_logo_size)),
                game.awayTeam.logoUrl
            ),
            awayTeamName = game.awayTeam.name,
            homeGoals = game.homeGoals,
            awayGoals = game.awayGoals,
            isShowScoreEnabled = isShowScoreEnabled,
            status = GameStatusText.formatListStatus(game, resources, currentTime),
            commentaryBy = if (game.commentaryBy.isNullOrEmpty()) {
                // Null or empty commentary falls back to the global_empty_line string rather than
                // formatting the commentator template with an empty name.
                resources.getString(R.string.global_empty_line)
            } else {
                resources.getFormattedString(R.string.sport_featured_game_commentators, game.commentaryBy.orEmpty())
            },
            watchButtonText = buildLiveStatus(game),
            detailButtonText = resources.getString(R.string.sport_featured_details_button_title),
            hasHighFps = game.hasHighFps
        ).apply {
            // Adds the given neighbours to the node's children. convertItems passes null here and
            // links the nodes itself afterwards.
            neighborsFeatured?.let { children.addAll(it) }
        }
    }

    /**
     * Only Game and LiveEvent become nodes, and every other ContentItem is dropped. Each node is
     * then linked to its predecessor in both directions. Example: [A, B, C] gives A.children=[B],
     * B.children=[A, C] and C.children=[B].
     */
    fun convertItems(items: List<ContentItem>, isShowScoreEnabled: Boolean): List<ContentTreeNode> {
        val content = items.mapNotNull { featuredItem ->
            when (featuredItem) {
                is Game -> convertGame(
                    featuredItem,
                    isShowScoreEnabled,
                    null
                )
                is LiveEvent -> convertEvent(featuredItem)
                else -> null
            }
        }.filterIsInstance<ContentTreeNode>()

        return mutableListOf<ContentTreeNode>().apply {
            for (i in content.indices) {
                content.getOrNull(i)?.let { node ->
                    // Link the node with the previously added one in both directions
                    val previous = lastOrNull()
                    add(node)

                    // The first node has no predecessor, so it gains children only when the second
                    // node is added.
                    previous?.let { last ->
                        last.children.add(node)
                        node.children.add(last)
                    }
                }
            }
        }
    }

    /**
     * Builds an event card with the same screen-width cover sizing and ResourceDataManager cast as
     * convertGame. It has a single label and uses the generic details text.
     */
    fun convertEvent(event: LiveEvent): EventItem {
        return EventItem(
            event = event,
            name = event.name,
            coverUrl = makeImageUrl(ImageParams("3061", (resources as ResourceDataManager).getScreenWidth()), event.cover),
            label = event.filteredLiveContentType,
            status = getStatusText(event, resources, currentTime),
            watchButtonText = buildLiveStatus(event),
            detailButtonText = resources.getString(R.string.global_details),
        )
    }

    /**
     * Copies the tournament fields as they are. Cover and logo URLs are sized from two separate
     * dimension resources.
     */
    fun convertTournament(tournament: Tournament): TournamentItem {
        return TournamentItem(
            id = tournament.id,
            alias = tournament.alias,
            shortName = tournament.shortName,
            description = tournament.description,
            coverUrl = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_tournament_list_item_width)),
                tournament.coverUrl
            ),
            logoUrl = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_tournament_header_logo_size)),
                tournament.logoUrl
            ),
            goInsideButtonText = resources.getString(R.string.sport_tournament_go_into)
        )
    }

    /**
     * Banner text comes directly from the subscription's promo fields. Only the cover is resized,
     * to the banner item width.
     */
    fun mapBanner(subscription: SportSubscription): BannerItem {
        return BannerItem(
            subscription = subscription,
            header = subscription.sportPromoBannerHeaderText,
            body = subscription.sportPromoBannerBodyText,
            coverUrl = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_banner_item_width)),
                subscription.cover
            )
        )
    }

    companion object {
        /**
         * Minimum number of loaded collection items that adds a go-to-start row.
         */
        private const val VISIBLE_ITEM_LIMIT = 4
    }
}
