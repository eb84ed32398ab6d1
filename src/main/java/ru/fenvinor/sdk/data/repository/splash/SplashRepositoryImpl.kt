package ru.fenvinor.sdk.data.repository.splash

import app.preferences.config.ConfigProperty
import app.core.sdk.domain.datasource.AuthDataSource
import app.core.sdk.domain.datasource.ConfigDataSource
import app.core.sdk.domain.datasource.FteDataSource
import app.core.sdk.domain.datasource.StatisticsDataSource
import app.core.sdk.domain.datasource.advertising.SystemAdvertisingIdDataSource
import app.menu.repository.SessionPreferencesRepository
import toothpick.InjectConstructor

@InjectConstructor
class SplashRepositoryImpl(
    private val fteDataSource: FteDataSource,
    private val authDataSource: AuthDataSource,
    private val configDataSource: ConfigDataSource,
    private val deviceExtrasDataSource: StatisticsDataSource,
    private val systemAdvertisingIdDataSource: SystemAdvertisingIdDataSource
) : SessionPreferencesRepository {

    /**
     * Built once per repository instance from the injected config source, so every read through
     * configProperty goes to the same ConfigDataSource this class holds.
     */
    private val configProperty = ConfigProperty(configDataSource)
}
