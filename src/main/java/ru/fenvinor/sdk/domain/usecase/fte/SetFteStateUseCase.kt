package ru.fenvinor.sdk.domain.usecase.fte

import toothpick.InjectConstructor
import app.menu.repository.LandingContentSource

/**
 * Keeps the source as a property but declares no methods.
 */
@InjectConstructor
class SetFteStateUseCase(
    private val landingRepository: LandingContentSource
)
