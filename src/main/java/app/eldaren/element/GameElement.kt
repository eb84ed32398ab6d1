/*
 * Game data extending BaseElement. Its scores, tour, team aliases and flags default to null, and
 * kickOffDate defaults to 0.
 */
package app.eldaren.element

class GameElement(
    id: String?,
    type: String?,
    alias: String?,
    val homeGoals: Int? = null,
    val awayGoals: Int? = null,
    val tourNumber: Int? = null,
    val homeTeamAlias: String? = null,
    val awayTeamAlias: String? = null,
    val liveContentTypes: String? = null,
    val gameOfTheDay: Boolean? = null,
    val kickOffDate: Long = 0

) : BaseElement(id, type, alias)
