/*
 * Binds RemoteDataSource to an instance built by ConfigApiProvider from global preferences, the
 * shared Json and the shared OkHttpClient.
 */
package ru.fenvinor.feature.splash.common.di.modules

import app.data.remote.RemoteDataSource
import app.config.LogSettings
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind
import javax.inject.Provider

class ConfigApiModule : Module() {
    init {
        // providesSingleton keeps the first RemoteDataSource returned by get(). The config URL is
        // therefore chosen once, at first injection, and later changes to configUrl don't reach
        // that instance.
        bind<RemoteDataSource>().toProvider(ConfigApiProvider::class).providesSingleton()
    }

    @InjectConstructor
    internal class ConfigApiProvider(
        private val prefs: Dismissible,
        private val json: Json,
        private val okhttpClient: OkHttpClient
    ) : Provider<RemoteDataSource> {

        override fun get(): RemoteDataSource {
            // Example: if configUrl is null or empty, the URL is LogSettings.configServerUrl
            // followed by configEndpoint. Any non-empty configUrl is used exactly as stored.
            return RemoteDataSource(
                url = prefs.configUrl?.takeIf { it.isNotEmpty() }
                    ?: LogSettings.configServerUrl + LogSettings.configEndpoint,
                json = json,
                client = okhttpClient
            )
        }
    }
}
