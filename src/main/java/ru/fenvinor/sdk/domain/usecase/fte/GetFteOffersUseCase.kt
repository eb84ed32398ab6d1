/*
 * Hands out the FTE offers repository's flow unchanged; FteFeatureFacade picks offers from it and
 * caches them.
 */
package ru.fenvinor.sdk.domain.usecase.fte

import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor
import app.content.card2.FteOffer
import app.menu.repository.FteOffersRepository

@InjectConstructor
class GetFteOffersUseCase(
    private val fteOffersRepository: FteOffersRepository
) {
    fun perform(): Flow<List<FteOffer>> = fteOffersRepository.getFteOffers()
}
