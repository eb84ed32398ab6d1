package ru.fenvinor.sdk.domain.usecase

import app.core.client.domain.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor.
 */
@InjectConstructor
class ClearSessionPreferencesUseCase(private val globalPreferencesRepository: SubscriptionStatusRepository)
