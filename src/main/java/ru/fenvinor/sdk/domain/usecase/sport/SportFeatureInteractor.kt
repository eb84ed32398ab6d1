/*
 * Reports whether sport scores may be shown by reading showScoreAllowed from the settings sport
 * repository.
 */
package ru.fenvinor.sdk.domain.usecase.sport

import app.menu.repository.settings.SettingsSportRepository
import toothpick.InjectConstructor

@InjectConstructor
class SportFeatureInteractor(
    val sportPreferencesRepository: SettingsSportRepository
) {
    fun isSportScoreEnabled() = sportPreferencesRepository.showScoreAllowed
}
