package app.menu.repository.country

/** The user's country code setting. */
interface CountryCodeRepository {

    val userSettingsProperty: String?
}
