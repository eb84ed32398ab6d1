package ru.fenvinor.sdk.domain.usecase.sport

import app.domain.onair.SportCollection
import app.menu.repository.OnAirRepository
import kotlinx.coroutines.flow.first
import toothpick.InjectConstructor

/**
 * The events on air now in a tournament.
 */
@InjectConstructor
class GetOnAirCollectionUseCase(
    private val onAirRepository: OnAirRepository
) {
    /** The first answer for the tournament. */
    suspend fun getOnAir(tournamentId: String): SportCollection =
        onAirRepository.getOnAir(tournamentId).first()
}
