/*
 * Converts a GameCard into the DraneTro model shown on a TV game card, using only the injected
 * ResourceManager for text. convert takes the game's fields and formats its status. It builds card
 * buttons from the program that matches highestPriorityContentType, or from the game when no
 * program matches. It collects optional property rows and, for finished games that are not live,
 * adds record, review and highlight watch buttons. The watch buttons are then ordered by
 * CardComparator. The class keeps no mutable state, so one instance can convert any number of
 * cards.
 */
package ru.fenvinor.feature.draneTro.tv.presentation.converter

import java.util.Date
import app.core.resources.ResourceManager
import app.domain.onair.GameCard
import app.sport.language.LanguageFormatter
import dranetro.tv.card.createCardButtons
import app.live.content.ContentTypeMapper
import app.ui.common.GameStatusText
import app.image.loader.formatTimeLeft
import ui.card.GameCardButton
import ui.card.DraneTro
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.LiveContentType.FULL_GAME
import ru.fenvinor.sdk.domain.entity.LiveContentType.HIGHLIGHTS
import ru.fenvinor.sdk.domain.entity.LiveContentType.LIVE_GAME
import ru.fenvinor.sdk.domain.entity.LiveContentType.PREVIEW_SHORT
import ru.fenvinor.sdk.domain.entity.LiveContentType.REVIEW
import ru.fenvinor.sdk.domain.entity.LiveContentType.REVIEW_SHORT
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.sport.Game
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class GameCardUiModelConverter(
    private val resources: ResourceManager,
) {

    private companion object {
        const val PROPERTY_DIVIDER = " | "
    }

    private val comparator = CardComparator

    fun convert(gameCard: GameCard, isShowScoreEnabled: Boolean): DraneTro {
        // The label is whichever of LIVE_GAME or PREVIEW_SHORT comes first in the filtered list,
        // or null if the list holds neither.
        val programType = gameCard.game.filteredLiveContentTypes.firstOrNull { it == LIVE_GAME || it == PREVIEW_SHORT }
        val serverTimeMs = gameCard.serverTimeMs

        return gameCard.game.run {
            val program = programs.find { it.liveContentType == highestPriorityContentType }

            // hasFullHd is cleared whenever hasUltraHd is set, so at most one of those two flags
            // is true. For example, a game with both set yields hasFullHd false and hasUltraHd
            // true.
            DraneTro(
                id = id,
                coverUrl = background,
                labelType = programType,
                homeTeamName = homeTeam.name,
                homeTeamLogoUrl = homeTeam.logoUrl,
                awayTeamName = awayTeam.name,
                awayTeamLogoUrl = awayTeam.logoUrl,
                homeGoals = homeGoals,
                awayGoals = awayGoals,
                status = GameStatusText.formatGameStatus(
                    resources,
                    fullStatus,
                    gameMinute,
                    kickOffDateMs,
                    liveStartDateMs,
                    catchupEndDate,
                    serverTimeMs,
                ),
                cardButtons = (program ?: this).createCardButtons(
                    resources,
                    serverTimeMs,
                ),
                isShowScoreEnabled = isShowScoreEnabled,
                hasHighFps = hasHighFps,
                hasFullHd = hasFullHd && !hasUltraHd,
                hasUltraHd = hasUltraHd,
                audioLangs = LanguageFormatter.joinLanguages(audioTrackLangs, resources),
                properties = ArrayList<Pair<String, String>>().apply {
                    // Each getter returns null when its source field is null or empty, so only
                    // present rows are added. Rows always keep the order commentator, stadium,
                    // tournament, referee.
                    getPropertiesCommentator(gameCard)?.let(::add)
                    getPropertiesStadion(gameCard)?.let(::add)
                    getPropertiesTournament(gameCard)?.let(::add)
                    getPropertiesReferee(gameCard)?.let(::add)
                },
                watchButtons = ArrayList<GameCardButton>().apply {
                    // Record, review and highlight buttons are shown only for finished games that are not live
                    if (!gameCard.game.filteredLiveContentTypes.contains(LIVE_GAME) &&
                        gameCard.game.gameStatus == CatalogueElementEntity.GameStatus.FULL_TIME
                    ) {
                        // All three buttons are always added together, even when disabled.
                        // Disabled ones carry the "watch disabled" subtitle.
                        add(getGameRecordButton(gameCard))
                        add(getGameReviewButton(gameCard))
                        add(getGameHighlightButton(gameCard))
                    }

                    // Sorting runs even on an empty list. When buttons exist, it moves enabled
                    // ones ahead of disabled ones.
                    sortWith(comparator)
                },
            )
        }
    }

    private fun getPropertiesCommentator(gameCard: GameCard): Pair<String, String>? {
        // A null or empty commentator both give false. The ?: "" below only satisfies the nullable
        // type, since the check has already passed.
        val isValid = gameCard.game.commentaryBy?.isNotEmpty() ?: false
        return if (isValid) {
            Pair(
                resources.getString(R.string.sport_card_game_property_commentator),
                gameCard.game.commentaryBy ?: "",
            )
        } else {
            null
        }
    }

    private fun getPropertiesStadion(gameCard: GameCard): Pair<String, String>? {
        // Same rule as the commentator: a null or empty stadium leaves the row out.
        val isValid = gameCard.game.stadium?.isNotEmpty() ?: false
        return if (isValid) {
            Pair(
                resources.getString(R.string.sport_card_property_place),
                gameCard.game.stadium ?: "",
            )
        } else {
            null
        }
    }

    private fun getPropertiesTournament(gameCard: GameCard): Pair<String, String>? {
        // For a tournament named "Cup" with tourNumber 5, the value is "Cup" plus the divider plus
        // the formatted tour string. A tourNumber of zero or less appends the global_empty_line
        // resource instead.
        return if (gameCard.game.tournament?.name?.isNotEmpty() == true) {
            val tourNumber = if (gameCard.game.tourNumber > 0) {
                PROPERTY_DIVIDER + resources.getFormattedString(R.string.sport_card_game_tour_number, gameCard.game.tourNumber)
            } else {
                resources.getString(R.string.global_empty_line)
            }

            Pair(
                resources.getString(R.string.sport_card_property_tournament),
                (gameCard.game.tournament?.name ?: "") + tourNumber,
            )
        } else {
            null
        }
    }

    private fun getPropertiesReferee(gameCard: GameCard): Pair<String, String>? {
        // A null or empty referee leaves the row out.
        val isValid = gameCard.game.referee?.isNotEmpty() ?: false
        return if (isValid) {
            Pair(
                resources.getString(R.string.sport_card_property_referee),
                gameCard.game.referee ?: "",
            )
        } else {
            null
        }
    }

    private fun getGameRecordButton(gameCard: GameCard): GameCardButton {
        // The record button is enabled only for this one full status. Every other status shows the
        // disabled subtitle.
        val gameHasFullRecord = gameCard.game.fullStatus == Game.FullStatus.GAME_OVER_RECORD_AVAILABLE

        return GameCardButton(
            background = R.drawable.selector_sport_card_record_button,
            title = resources.getString(R.string.sport_card_game_record),
            subtitle = (if (gameHasFullRecord) {
                // With a record available but no catchupEndDate, the subtitle is null. Otherwise
                // the time left is measured against the card's serverTimeMs, not the device clock.
                val dateAvailable = gameCard.game.catchupEndDate
                if (dateAvailable != null) {
                    val preparedDate = Date(dateAvailable).formatTimeLeft(gameCard.serverTimeMs, resources)
                    resources.getFormattedString(R.string.sport_game_card_record_until, preparedDate)
                } else {
                    null
                }
            } else {
                resources.getString(R.string.sport_card_game_watch_disabled)
            }),
            isEnabled = gameHasFullRecord,
            type = FULL_GAME,
        )
    }

    private fun getGameReviewButton(gameCard: GameCard): GameCardButton {
        // REVIEW is preferred over REVIEW_SHORT when both are present. A null type marks the
        // button as disabled.
        val type: LiveContentType? =
            if (gameCard.game.filteredLiveContentTypes.contains(REVIEW)) {
                REVIEW
            } else if (gameCard.game.filteredLiveContentTypes.contains(REVIEW_SHORT)) {
                REVIEW_SHORT
            } else {
                null
            }

        val buttonEnabled = type != null

        return GameCardButton(
            background = R.drawable.selector_sport_card_review_button,
            title = resources.getString(R.string.sport_card_game_review),
            subtitle = if (!buttonEnabled) {
                resources.getString(R.string.sport_card_game_watch_disabled)
            } else {
                null
            },
            isEnabled = buttonEnabled,
            type = type,
        )
    }

    private fun getGameHighlightButton(gameCard: GameCard): GameCardButton {
        // contentType is HIGHLIGHTS only when the filtered list contains it; otherwise it is null
        // and the button is disabled.
        val contentType = HIGHLIGHTS.takeIf {
            gameCard.game.filteredLiveContentTypes.contains(HIGHLIGHTS)
        }

        val buttonEnabled = contentType != null

        return GameCardButton(
            background = R.drawable.selector_sport_card_highlight_button,
            title = resources.getString(R.string.sport_card_game_highlights),
            subtitle = if (!buttonEnabled) {
                resources.getString(R.string.sport_card_game_watch_disabled)
            } else {
                null
            },
            isEnabled = buttonEnabled,
            type = contentType,
        )
    }

    // Enabled buttons go first, then buttons are ordered by their content type
    private object CardComparator : Comparator<GameCardButton> {
        override fun compare(a: GameCardButton, b: GameCardButton): Int {
            // Boolean ordering puts false before true, so negating the result puts enabled buttons
            // first. For example, a enabled and b disabled gives 1, which becomes -1, so a sorts
            // ahead of b.
            val enabledComparison = a.isEnabled.compareTo(b.isEnabled)
            if (enabledComparison != 0) return -enabledComparison

            // Buttons with the same enabled state are ordered by ascending mapToIndex of their
            // type. Disabled review and highlight buttons pass a null type here.
            return ContentTypeMapper.instance.mapToIndex(a.type) - ContentTypeMapper.instance.mapToIndex(b.type)
        }
    }
}
