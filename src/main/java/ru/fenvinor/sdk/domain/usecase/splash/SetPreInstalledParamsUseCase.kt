package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SplashRepository; stores whether the app came preinstalled, and its label.
 */
@InjectConstructor
class SetPreInstalledParamsUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
) {
    fun execute(params: Pair<Boolean, String>) = splashRepository.setPreInstalledParams(params)
}
