/*
 * Hands back the sport home repository's showcase flow as it is, adding no mapping, filtering or
 * caching, so collectors see exactly what that flow emits.
 */
package ru.fenvinor.sdk.domain.usecase.sport

import app.domain.onair.SportShowcase
import app.menu.repository.SportHomeRepository
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * The sport home screen: its showcase of collections.
 */
@InjectConstructor
class GetSportHomeUseCase(
    private val sportRepository: SportHomeRepository
) {
    fun getSportHome(): Flow<SportShowcase> = sportRepository.getSportHome()
}
