/*
 * Answers whether an earlier session exists by reading hasOldSession from the session preferences
 * repository on every call.
 */
package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

@InjectConstructor
class HasOldSessionUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
) {
    operator fun invoke(): Boolean = splashRepository.hasOldSession // проверить предыдущую сессию
}
