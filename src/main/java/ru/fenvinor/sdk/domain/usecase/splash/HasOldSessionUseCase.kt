package ru.fenvinor.sdk.domain.usecase.splash

import core.app.sdk.domain.repository.SplashRepository
import toothpick.InjectConstructor

@InjectConstructor
class HasOldSessionUseCase(
    private val splashRepository: SplashRepository
) {
    /**
     * Reads hasOldSession from SplashRepository on each call; nothing is cached here.
     */
    operator fun invoke(): Boolean = splashRepository.hasOldSession // проверить предыдущую сессию
}
