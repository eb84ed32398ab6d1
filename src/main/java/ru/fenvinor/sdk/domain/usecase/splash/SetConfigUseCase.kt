package ru.fenvinor.sdk.domain.usecase.splash

import core.app.sdk.domain.repository.SplashRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SplashRepository; it declares no members of its own.
 */
@InjectConstructor
class SetConfigUseCase(
    private val splashRepository: SplashRepository
)
