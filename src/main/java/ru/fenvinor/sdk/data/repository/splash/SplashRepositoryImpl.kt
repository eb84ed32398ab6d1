package ru.fenvinor.sdk.data.repository.splash

import app.preferences.config.ConfigProperty
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences
import ru.fenvinor.sdk.domain.prefs.IConfigPreferences
import ru.fenvinor.sdk.domain.prefs.IFtePreferences
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences
import app.common.marker.extra.OptionalCallback
import app.menu.repository.SessionPreferencesRepository
import ru.fenvinor.sdk.data.datasources.SystemAdvertisingIdDataSourceImpl
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

@InjectConstructor
class SplashRepositoryImpl(
    private val fteDataSource: IFtePreferences,
    private val authDataSource: IAuthPreferences,
    private val configDataSource: IConfigPreferences,
    private val deviceExtrasDataSource: IDeviceExtrasPreferences,
    private val systemAdvertisingIdDataSource: OptionalCallback
) : SessionPreferencesRepository {
    /**
     * Built once per repository instance from the injected config source, so every read through
     * configProperty goes to the same ConfigDataSource this class holds.
     */
    @JvmField
    val cachedConfig = ConfigProperty(configDataSource)

    /** A persistent token kept from an earlier run means there is a session to log in with. */
    override val hasOldSession: Boolean
        get() = !authDataSource.persistentToken.isNullOrEmpty()

    /** The advertising id saved earlier, or null when none is saved yet. */
    override fun getAdvertisingId(): String? =
        deviceExtrasDataSource.advertisingId.takeIf { it.isNotEmpty() }

    /**
     * Saves the given id; with none given, the system's advertising id is looked up (an empty
     * string when no provider answers) and saved.
     */
    override suspend fun saveAdvertisingId(advertisingId: String?) {
        deviceExtrasDataSource.advertisingId = advertisingId
            ?: (systemAdvertisingIdDataSource as SystemAdvertisingIdDataSourceImpl).getAdvertisingId()
    }

    override fun getConfig(): ConfigModel? = configDataSource.getConfig()

    override fun updateFirstLaunch(hasOldSession: Boolean) {
        if (hasOldSession) fteDataSource.isFirstLaunch = false
    }

    override fun setPreInstalledParams(params: Pair<Boolean, String>) =
        fteDataSource.setPreinstalledParams(params)

    override fun setDeviceSoftware(deviceSoftware: String) {
        fteDataSource.overrideDeviceSoftware = deviceSoftware
    }
}
