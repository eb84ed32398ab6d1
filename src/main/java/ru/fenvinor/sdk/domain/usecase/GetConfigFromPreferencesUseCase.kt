package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor.
 */
@InjectConstructor
class GetConfigFromPreferencesUseCase(private val splashRepository: SessionPreferencesRepository)
