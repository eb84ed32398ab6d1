package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.SessionPreferencesRepository
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * The config saved in the preferences, for a start whose config load failed.
 */
@InjectConstructor
class GetConfigFromPreferencesUseCase(private val splashRepository: SessionPreferencesRepository) {
    operator fun invoke(): ConfigModel? = splashRepository.getConfig()
}
