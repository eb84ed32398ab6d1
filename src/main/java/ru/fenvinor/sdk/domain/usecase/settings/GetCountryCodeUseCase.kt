/*
 * Reads the stored country code for the user's settings.
 */
package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.country.CountryCodeRepository
import ru.fenvinor.sdk.data.repository.settings.SettingsCountryRepositoryImpl
import toothpick.InjectConstructor

@InjectConstructor
class GetCountryCodeUseCase(
  private val settingsCountryRepository: CountryCodeRepository
) {
  /**
   * The cast throws ClassCastException if another CountryCodeRepository is bound. A null property
   * yields an empty string.
   */
  fun getCountryCode(): String =
    (settingsCountryRepository as SettingsCountryRepositoryImpl).userSettingsProperty.orEmpty()
}
