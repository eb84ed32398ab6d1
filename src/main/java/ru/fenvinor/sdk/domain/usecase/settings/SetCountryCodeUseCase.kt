package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.country.CountryCodeRepository
import toothpick.InjectConstructor

/**
 * Internal; Toothpick injects the country code repository.
 */
@InjectConstructor
class SetCountryCodeUseCase(
  private val settingsCountryRepository: CountryCodeRepository
)
