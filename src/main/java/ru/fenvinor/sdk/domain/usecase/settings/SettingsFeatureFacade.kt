/*
 * Gathers settings-related repositories by injection. Only the sport settings repository is kept,
 * as a public property; the other three are constructor parameters only.
 */
package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.UserInfoRepository
import app.menu.repository.settings.SettingsConfigRepository
import app.menu.repository.settings.SettingsPreferencesRepository
import app.menu.repository.settings.SettingsSportRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsFeatureFacade(
  val settingsSportRepository: SettingsSportRepository,
  settingsRepository: SettingsConfigRepository,
  settingsDownloadRepository: SettingsPreferencesRepository,
  userInfoRepository: UserInfoRepository
)
