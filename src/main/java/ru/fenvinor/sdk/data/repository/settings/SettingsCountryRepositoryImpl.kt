/*
 * Exposes the user's country code as the read-write userSettingsProperty. Reads and writes go
 * directly to countryCode in the user preferences.
 */
package ru.fenvinor.sdk.data.repository.settings

import ru.fenvinor.sdk.domain.prefs.IUserPreferences as UserDataSource
import app.menu.repository.country.CountryCodeRepository
import toothpick.InjectConstructor

@InjectConstructor
class SettingsCountryRepositoryImpl(
    private val userDataSource: UserDataSource
) : CountryCodeRepository {
    override var userSettingsProperty: String by userDataSource::countryCode
}
