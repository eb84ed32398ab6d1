/*
 * Loads a tournament's showcase by id; offset and limit for paging are nullable.
 */
package app.menu.repository

import app.domain.onair.TournamentShowcase
import kotlinx.coroutines.flow.Flow

interface TournamentRepository {

    fun getTournament(tournamentId: String, offset: Int?, limit: Int?): Flow<TournamentShowcase>
}
