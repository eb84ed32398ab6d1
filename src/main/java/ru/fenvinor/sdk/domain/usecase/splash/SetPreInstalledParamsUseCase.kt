package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SplashRepository; it declares no members of its own.
 */
@InjectConstructor
class SetPreInstalledParamsUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
)
