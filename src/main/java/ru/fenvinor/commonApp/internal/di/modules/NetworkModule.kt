/*
 * Toothpick module that registers the shared networking pieces: one OkHttpClient with fixed
 * timeouts and body-level logging, a JSON media type, named String values read from the two
 * injected config objects, and a Converter.Factory built through JsonFactoryProvider. The client
 * and interceptor are created once with the module and bound as instances, so every consumer in
 * the scope shares them. Both constructor arguments must also be PlatformInfo objects, since init
 * casts them.
 */
package ru.fenvinor.commonApp.internal.di.modules

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter

import ru.fenvinor.utils.Secret

import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind

import app.scope.device.ConfigMarker
import app.scope.device.DeviceConfigProvider
import app.scope.device.DeviceConfigScope
import app.network.logging.NetworkLogger
import x0.a.s.b.a.buildinfo.PlatformInfo

internal class NetworkModule(
    apmProvider: DeviceConfigScope,
    screenApiProviderClientTypeProvider: ConfigMarker
) : Module() {
    /**
     * Logs headers and full request and response bodies through NetworkLogger.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(NetworkLogger()).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Connects and writes give up after 10 seconds, reads after 30.
     */
    private val okHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        addInterceptor(loggingInterceptor)
    }.build()

    init {
        bind<DeviceConfigScope>().toInstance(apmProvider)
        bind<ConfigMarker>().toInstance(screenApiProviderClientTypeProvider)
        // Client values are read from the PlatformInfo behind both providers
        bind<String>().withName("client_type")
            .toInstance((screenApiProviderClientTypeProvider as PlatformInfo).platformId)
        // Like the cast above, this throws ClassCastException while the module is built if the
        // object is not a PlatformInfo.
        val platformInfo = apmProvider as PlatformInfo
        // A missing secret becomes an empty string, so this named binding is never null.
        bind<String>().withName("apm_secret_value")
            .toInstance(Secret.getSecret("apm", platformInfo.platformName) ?: "")
        bind<String>().withName(
            "client_id"
        ).toInstance(platformInfo.platformName)
        bind<String>().withName(
            "auth_client_type_path"
        ).toInstance(platformInfo.platformType)
        bind<String>().withName(
            "auth_client_version"
        ).toInstance(DeviceConfigProvider.authVersion)
        bind<String>().withName(
            "auth_client_secret_value"
        ).toInstance(platformInfo.tag)

        bind<MediaType>().toInstance("application/json".toMediaType())
        bind<HttpLoggingInterceptor>().toInstance(loggingInterceptor)
        bind<OkHttpClient>().toInstance(okHttpClient)
        // Json is not bound in this module, so it must come from the scope when the provider is
        // first used; providesSingleton then keeps the one factory it returns.
        bind<Converter.Factory>().toProvider(JsonFactoryProvider::class).providesSingleton()
    }

    @InjectConstructor
    class JsonFactoryProvider(private val json: Json, private val mediaType: MediaType) :
        Provider<Converter.Factory> {
        override fun get(): Converter.Factory {
            return json.asConverterFactory(mediaType)
        }
    }

    companion object
}
