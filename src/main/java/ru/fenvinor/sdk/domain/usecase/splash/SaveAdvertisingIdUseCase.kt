/*
 * Fetches the advertising id from the session preferences repository and passes it straight to
 * that same repository's save call.
 */
package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

@InjectConstructor
class SaveAdvertisingIdUseCase(
    @JvmField val splashRepository: SessionPreferencesRepository
) {
    suspend fun execute() = splashRepository.saveAdvertisingId(splashRepository.getAdvertisingId())
}
