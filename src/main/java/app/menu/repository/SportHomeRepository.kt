package app.menu.repository

import app.domain.onair.SportShowcase
import kotlinx.coroutines.flow.Flow

/** The sport showcase: collections and tournaments. */
interface SportHomeRepository {

    fun getSportHome(): Flow<SportShowcase>
}
