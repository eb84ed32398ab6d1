package ru.fenvinor.sdk.domain.usecase.settings

import app.core.domain.data.repository.settings.CountryCodeRepository
import toothpick.InjectConstructor

/**
 * Internal; Toothpick injects the country code repository.
 */
@InjectConstructor
internal class SetCountryCodeUseCase(
  private val settingsCountryRepository: CountryCodeRepository
)
