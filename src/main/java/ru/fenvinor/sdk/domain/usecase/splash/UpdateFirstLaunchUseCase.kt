package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SplashRepository; a stored session means this is no first launch.
 */
@InjectConstructor
class UpdateFirstLaunchUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
) {
    operator fun invoke(hasOldSession: Boolean) = splashRepository.updateFirstLaunch(hasOldSession)
}
