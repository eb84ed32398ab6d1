package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SplashRepository; stores the device software that overrides the reported one.
 */
@InjectConstructor
class SetDeviceSoftwareUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
) {
    fun execute(deviceSoftware: String) = splashRepository.setDeviceSoftware(deviceSoftware)
}
