/*
 * Toothpick builds this class from a ConfigRepository; the class declares no body.
 */
package ru.fenvinor.sdk.domain.usecase.splash

import app.menu.repository.ConfigRepository
import toothpick.InjectConstructor

@InjectConstructor
class ConfigFeatureFacade(
    @Suppress("unused") configRepository: ConfigRepository
)
