package ru.fenvinor.sdk.domain.usecase.sport

import app.menu.repository.SportHomeRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SportHomeRepository; it declares no members of its own.
 */
@InjectConstructor
class GetSportHomeUseCase(
    private val sportRepository: SportHomeRepository
)
