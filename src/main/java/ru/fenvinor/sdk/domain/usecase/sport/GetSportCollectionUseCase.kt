package ru.fenvinor.sdk.domain.usecase.sport

import app.menu.repository.SportCollectionRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SportCollectionRepository; it declares no other members.
 */
@InjectConstructor
class GetSportCollectionUseCase(
    private val sportCollectionRepository: SportCollectionRepository
)
