/*
 * Turns catalogue items into analytics elements and passes rail actions on to trackOfferClick with
 * the same arguments. Games carry teams, score, tour and kick-off time. Programs and live events
 * carry only their content types. Any other item keeps just its id, type name and title.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.analytics.AnalyticsTracker
import app.catalogue.state.ContentItem
import app.domain.onair.LiveEvent
import app.eldaren.element.GameElement
import app.eldaren.element.RailElement
import app.table.SelectionMode
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program

/**
 * Games and live events join all their content type names with commas, for example
 * "LIVE_GAME,FULL_GAME". A program gives its single type name, or an empty string when it has
 * none.
 */
fun ContentItem.toEldarenElement() = when (this) {
    is Game -> GameElement(
        id = id,
        type = type.name,
        alias = title,

        homeTeamAlias = homeTeam.alias,
        awayTeamAlias = awayTeam.alias,
        homeGoals = homeGoals,
        awayGoals = awayGoals,
        tourNumber = tourNumber,
        liveContentTypes = allLiveContentTypes.joinToString(",") { it.name },

        kickOffDate = kickOffDateMs,
    )

    is Program -> GameElement(
        id = id,
        type = type.name,
        alias = title,

        liveContentTypes = liveContentType?.name.orEmpty()
    )

    is LiveEvent -> GameElement(
        id = id,
        type = type.name,
        alias = title,

        liveContentTypes = allLiveContentTypes.joinToString(",") { it.name }
    )

    else -> GameElement(
        id = id,
        type = type.name,
        alias = title
    )
}

/**
 * Reports a rail selection or paging from the element shown to the one targeted.
 */
fun AnalyticsTracker.trackRailAction(
    mode: SelectionMode,
    source: String,
    element: RailElement?,
    elementTarget: RailElement? = null,
    offer: String? = null
) = trackOfferClick(mode, source, element, elementTarget, offer)
