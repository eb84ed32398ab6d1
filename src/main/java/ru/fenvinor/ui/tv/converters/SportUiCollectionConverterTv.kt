/*
 * Maps sport catalogue content into TV rail item models, picking a model for each item type and
 * building cover URLs sized to the small list item width. convertItems dispatches on runtime type.
 * The per-type converters read dimensions and strings through the injected resource manager, cast
 * to ResourceDataManager. Game and live event converters also fetch the current server time to
 * build their status text.
 */
package ru.fenvinor.ui.tv.converters

import app.catalogue.state.ContentItem
import app.domain.onair.LiveEvent
import app.domain.onair.SportCollection
import app.tv.ui.common.sport.status.getStatusText
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.rail.items.LiveContentItem
import app.rail.items.SmallProgramItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SportsMatchItem
import app.core.resources.ResourceManager as Marker
import app.ui.common.GameStatusText
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class SportUiCollectionConverterTv(
    private val resources: Marker,
    private val getServerTimeUseCase: GetServerTimeUseCase,
) {
    /**
     * Output keeps input order. Items that are not Game, Program, SportCollection or LiveEvent are
     * dropped by mapNotNull, so the result may be shorter than the input, and an empty list gives
     * an empty list.
     */
    fun convertItems(items: List<ContentItem>, isShowScoreEnabled: Boolean): List<Any> {
        return items.mapNotNull {
            // LiveEvent is also imported, and the suppression stops the fully qualified name in
            // that branch from being flagged.
            @Suppress("RemoveRedundantQualifierName")
            when (it) {
                is Game -> convertGame(it, isShowScoreEnabled)
                is Program -> convertProgram(it)
                is SportCollection -> convertSportCollection(it)
                is app.domain.onair.LiveEvent -> convertEvent(it)
                else -> null
            }
        }
    }

    /**
     * The status is always the same string resource, unlike events and games, whose status depends
     * on time.
     */
    fun convertProgram(program: Program) = SmallProgramItem(
        id = program.id,
        alias = program.alias,
        name = program.title,
        status = (resources as ResourceDataManager).getString(R.string.sport_small_program_status),
        coverUrl = makeImageUrl(
            ImageParams(
                width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.sport_small_list_item_width),
            ),
            program.coverUrl,
        ),
        hasHighFps = program.hasHighFps,
    )

    /**
     * Status text comes from the event together with the server time, which is fetched again on
     * each call.
     */
    fun convertEvent(event: LiveEvent) = LiveContentItem(
        id = event.id,
        name = event.name,
        alias = event.alias,
        status = getStatusText(event, resources, getServerTimeUseCase.getServerTime()),
        coverUrl = makeImageUrl(
            ImageParams(
                width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.sport_small_list_item_width),
            ),
            event.cover,
        ),
        label = event.filteredLiveContentType,
        hasHighFps = event.hasHighFps,
    )

    /**
     * Takes up to two content type labels: with one label secondLabel is null, and with none both
     * are null. Score visibility is passed through unchanged.
     */
    fun convertGame(game: Game, isShowScoreEnabled: Boolean) = SportsMatchItem(
        id = game.id,
        alias = game.alias,
        coverUrl = makeImageUrl(
            ImageParams(
                width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.sport_small_list_item_width),
            ),
            game.cover,
        ),
        firstLabel = game.filteredLiveContentTypes.firstOrNull(),
        secondLabel = game.filteredLiveContentTypes.getOrNull(1),
        homeTeamName = game.homeTeam.name,
        awayTeamName = game.awayTeam.name,
        homeGoals = game.homeGoals,
        awayGoals = game.awayGoals,
        isShowScoreEnabled = isShowScoreEnabled,
        status = GameStatusText.formatListStatus(game, resources, getServerTimeUseCase.getServerTime()),
        hasHighFps = game.hasHighFps,
    )

    /**
     * The cover preset depends on type: SPORT_COLLECTION uses 3001 and every other type uses 3002.
     * The image is cropped from the left top corner to list width by collection height.
     */
    fun convertSportCollection(sportCollection: SportCollection): SmallSportCollectionItem {
        val width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.sport_small_list_item_width)
        val height = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.sport_small_collection_height)
        return SmallSportCollectionItem(
            id = sportCollection.id,
            alias = sportCollection.alias,
            type = sportCollection.type,
            name = sportCollection.name,
            coverUrl = makeImageUrl(
                ImageParams(
                    presetId = if (sportCollection.type == ElementType.SPORT_COLLECTION) {
                        "3001"
                    } else {
                        "3002"
                    },
                    crop = ImageParams.CropRect(
                        type = "lefttop",
                        width = width,
                        height = height,
                    ),
                height = height,
                ),
                sportCollection.cover,
            ),
        )
    }

    companion object
}
