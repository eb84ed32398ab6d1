/*
 * Builds the "pl_sport" event during construction. action is always added, and each other argument
 * only when non-null, so a score-only or fixture-only event carries just those keys.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class SportEvent(
    action: String,
    elementUid: String? = null,
    elementType: String? = null,
    elementAlias: String? = null,
    homeGoals: Int? = null,
    awayGoals: Int? = null,
    tourNumber: Int? = null,
    homeTeamAlias: String? = null,
    awayTeamAlias: String? = null,
    liveContentTypes: String? = null,
    gameOfTheDay: Boolean? = null,
    kickOffDate: Long? = null,

    ) : EldarenEvent("pl_sport") {
    init {
        add("action", action)//обязательное поле
        elementUid?.let { add("elementUid", it) }

        elementType?.let { add("elementType", it) }
        elementAlias?.let { add("elementAlias", it) }

        homeGoals?.let { add("homeGoals", it) }
        awayGoals?.let { add("awayGoals", it) }

        tourNumber?.let { add("tourNumber", it) }

        // The team aliases are sent under "homeTeam" and "awayTeam", not under the parameter
        // names.
        homeTeamAlias?.let { add("homeTeam", it) }
        awayTeamAlias?.let { add("awayTeam", it) }

        // The key is all lowercase, "livecontenttypes", and the single string is passed as it is.
        liveContentTypes?.let { add("livecontenttypes", it) }
        gameOfTheDay?.let { add("gameOfTheDay", it) }

        kickOffDate?.let { add("kickOffDate", it) }
    }

    companion object {}
}
