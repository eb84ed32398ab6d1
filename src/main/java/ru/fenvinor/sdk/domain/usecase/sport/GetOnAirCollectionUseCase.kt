package ru.fenvinor.sdk.domain.usecase.sport

import app.menu.repository.OnAirRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of an OnAirRepository; it declares no members of its own.
 */
@InjectConstructor
class GetOnAirCollectionUseCase(
    private val onAirRepository: OnAirRepository
)
