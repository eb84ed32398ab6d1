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
import app.ui.common.GameStatusText
import app.core.resources.ResourceManager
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
     * Read by every status and date text below, so set it before converting. Until set it stays 0,
     * and all time checks run against that.
     */
    var currentTime: Long = 0L

    /**
     * Tournaments always get a "show all league" row, and sport collections get "show more" only
     * while partly loaded. Any collection of at least VISIBLE_ITEM_LIMIT items then gets "go to
     * start" as the last row.
     */
    fun createCollectionItems(position: Int, collection: SportCollection): List<Any> {
        return mutableListOf<Any>().apply {
            when (collection.type) {
                ElementType.TOURNAMENT -> add(
                    ListRow.CollectionRow(
                        collection = collection,
                        title = resources.getString(R.string.sport_navigation_item_show_all_league),
                        iconResId = R.drawable.icon_categories_40
                    )
                )
                ElementType.SPORT_COLLECTION -> {
                    // For example, 10 loaded of 25 adds the row. 25 of 25 adds nothing.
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
            title = resources.getString(R.string.sport_navigation_item_show_more),
            iconResId = R.drawable.icon_categories_40
        )
    }

    fun createGoToStartItem(position: Int, collection: SportCollection): ListRow.IdRow? {
        // With the limit of 4, a 3-item collection gets no row. The id carries the collection's
        // position rather than a content id.
        return if (collection.items.size >= VISIBLE_ITEM_LIMIT) {
            ListRow.IdRow(
                id = position,
                title = resources.getString(R.string.sport_navigation_item_go_to_start),
                iconResId = R.drawable.icon_back_circle_40,
            )

        } else null
    }

    /**
     * Branch order matters: availability is checked before permission. Null is returned only for
     * content that is allowed but not available and is live.
     */
    private fun buildLiveStatus(content: LiveContent): String? {
        return when {
            content.isAvailableAt(currentTime) -> getLongWatchTitle(content.liveType, resources)
            !content.isAllowedAt(currentTime) -> {
                if (content.isOnAir()) resources.getString(R.string.sport_long_watch_live_title)
                else when {
                    content.isReplayable() -> resources.getString(R.string.global_buy_broadcast)
                    content.liveType != LiveContentType.UNKNOWN -> getLongWatchTitle(
                        content.liveType,
                        resources
                    )
                    else -> resources.getString(R.string.global_buy_broadcast)
                }
            }
            // Allowed but not available and not live means a subscription is needed.
            ! content.isLive() -> resources.getString(R.string.global_activate_subscription)
            else -> null
        }
    }

    /**
     * Neighbors become this item's children. Null adds none.
     */
    fun convertGame(game: Game, isShowScoreEnabled: Boolean, neighborsFeatured: List<ContentTreeNode>?): GameItem {
        val coverUrl = makeImageUrl(
            imageParams = ImageParams("3009", resources.screenWidth),
            url = game.cover
        )

        return GameItem(
            game = game,
            cover = coverUrl,
            liveType = game.filteredLiveContentTypes.firstOrNull(),
            secondLiveType = game.filteredLiveContentTypes.getOrNull(1),
            logoFirstTeam = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_featured_team_logo_size)),
                game.homeTeam.logo
            ),
            teamNameFirst = game.homeTeam.name,
            logoSecondTeam = makeImageUrl(
                ImageParams(width = resources.getDimensionPixelSize(R.dimen.sport_featured_team_logo_size)),
                game.awayTeam.logo
            ),
            teamNameSecond = game.awayTeam.name,
            scoreFirst = game.homeGoals,
            scoreSecond = game.awayGoals,
            showScore = isShowScoreEnabled,
            status = GameStatusText.formatListStatus(game, resources, currentTime),
            details = if (game.commentaryBy.isNullOrEmpty()) {
                resources.getString(R.string.global_empty_line)
            } else {
                // orEmpty only satisfies the type, since null is excluded by the check above.
                resources.getFormattedString(R.string.sport_featured_game_commentators, game.commentaryBy.orEmpty())
            },
            statusText = buildLiveStatus(game),
            buttonTitle = resources.getString(R.string.sport_featured_details_button_title),
            isHdr = game.hasHighFps
        ).apply {
            neighborsFeatured?.let { children.addAll(it) }
        }
    }

    fun convertItems(items: List<ContentItem>, isShowScoreEnabled: Boolean): List<ContentTreeNode> {
        // Items other than Game and LiveEvent are dropped, so the result may be shorter than the
        // input.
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

        // Builds a chain where neighbors hold each other as children. For A, B, C the result is
        // A=[B], B=[A, C], C=[B].
        return mutableListOf<ContentTreeNode>().apply {
            for (i in content.indices) {
                content.getOrNull(i)?.let { node ->
                    // Link the node with the previously added one in both directions
                    val previous = lastOrNull()
                    add(node)

                    previous?.let { last ->
                        last.children.add(node)
                        node.children.add(last)
                    }
                }
            }
        }
    }

    fun convertEvent(event: LiveEvent): EventItem {
        return EventItem(
            packet = event,
            title = event.name,
            cover = makeImageUrl(ImageParams("3061", resources.screenWidth), event.cover),
            liveType = event.filteredLiveContentType,
            date = getStatusText(event, resources, currentTime),
            statusText = buildLiveStatus(event),
            details = resources.getString(R.string.global_details),
        )
    }

    companion object {
        private const val VISIBLE_ITEM_LIMIT = 4
    }
}
