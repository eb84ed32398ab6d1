/*
 * Bundles a tournament with three SportCollection values, where only tournamentCollection is
 * required, plus refresh, server-time and media fields.
 */
package app.domain.onair

import ru.fenvinor.sdk.domain.entity.sport.Tournament

data class TournamentShowcase(
    val tournament: Tournament,
    val featuredGames: SportCollection?,
    val onAirGames: SportCollection?,
    val tournamentCollection: SportCollection,
    val updateInSec: Int?,
    val serverTime: Long,
    val mediaInfo: String?
)
