package app.menu.repository

import app.domain.onair.SportCollection
import kotlinx.coroutines.flow.Flow

/** What is on air now in a tournament. */
interface OnAirRepository {

    fun getOnAir(tournamentId: String): Flow<SportCollection>
}
