package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor.
 */
@InjectConstructor
class ClearSessionPreferencesUseCase(private val globalPreferencesRepository: SubscriptionStatusRepository) {
    /** Clears what the app session stored; the config URL stays. */
    fun execute() = globalPreferencesRepository.clearSession()
}
