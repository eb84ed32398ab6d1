package ru.fenvinor.sdk.domain.usecase.splash

import core.app.sdk.domain.repository.SplashRepository
import toothpick.InjectConstructor

@InjectConstructor
class SaveAdvertisingIdUseCase(
    private val splashRepository: SplashRepository
) {
    /**
     * Fetches the advertising ID first, then passes that value to saveAdvertisingId on the same
     * repository.
     */
    suspend operator fun invoke() = splashRepository.saveAdvertisingId(splashRepository.getAdvertisingId())
}
