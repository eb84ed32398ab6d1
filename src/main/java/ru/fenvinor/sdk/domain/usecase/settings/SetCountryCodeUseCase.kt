package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.country.CountryCodeRepository
import ru.fenvinor.sdk.data.repository.settings.SettingsCountryRepositoryImpl
import toothpick.InjectConstructor

/**
 * Internal; Toothpick injects the country code repository.
 */
@InjectConstructor
class SetCountryCodeUseCase(
  private val settingsCountryRepository: CountryCodeRepository
) {
  /** Stores the code through the bound SettingsCountryRepositoryImpl, as GetCountryCodeUseCase reads it. */
  fun setCountryCode(code: String) {
    (settingsCountryRepository as SettingsCountryRepositoryImpl).userSettingsProperty = code
  }
}
