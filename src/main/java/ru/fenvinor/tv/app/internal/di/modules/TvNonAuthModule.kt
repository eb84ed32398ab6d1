/*
 * Builds the objects for login, the APM calls and analytics as one Toolpick module. Each binding
 * in init points an interface at a nested Provider class, and that provider's get builds the
 * concrete object from constructor-injected dependencies. The providers form a chain that is
 * resolved on demand. RemoteLogger feeds the ScreenApiStatusResponseListener, which feeds the
 * interceptor inside LoginApiClientFactory, which in turn shapes the OkHttp client behind
 * NonAuthScreenApi. That API, together with ApmApi and RequestMarker, then feeds the repository
 * from ApmRepositoryProvider. All three Retrofit providers follow the same pattern: a config URL
 * with a trailing slash ensured, fixed timeouts, interceptors taken from a client-factory object
 * and an injected Converter.Factory.
 */
package ru.fenvinor.tv.app.internal.di.modules

import android.content.Context

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Provider
import kotlinx.serialization.json.Json
import me.sianaki.flowretrofitadapter.FlowCallAdapterFactory

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

import ru.fenvinor.sdk.data.api.ApmApi
import ru.fenvinor.sdk.data.api.AuthenticatorApi
import ru.fenvinor.sdk.data.api.NonAuthScreenApi
import ru.fenvinor.sdk.data.network.clients.ApmApiClientFactory
import ru.fenvinor.sdk.data.network.clients.AuthenticatorApiClientFactory
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusInterceptor
import ru.fenvinor.sdk.data.repository.SendCodeRepositoryImpl
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.impl.analytics.listener.UserLoggerSwitcher

import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind

import util.text.appendCharIfMissing
import app.scope.device.DeviceConfigScope
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener
import app.network.interceptor.AuthSignatureInterceptor
import app.network.markers.JsonAdapters
import app.network.markers.JsonConverterFactory
import app.network.tls.LoginApiClientFactory
import app.network.tls.RequestMarker
import app.apm.repository.ApmRepositoryImpl
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import app.menu.repository.ApmRepository
import app.menu.repository.DeviceInfo
import app.menu.repository.LoginContentSource
import app.menu.repository.Loginable
import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.logger.LoggerHolder
import app.analytics.logger.RemoteLogger
import app.analytics.transport.PlaybackTimingTracker as AnalyticsLoginListener
import app.analytics.transport.RequestTimingTracker

/**
 * The order of bindings in init does not decide the order of creation. Toothpick creates each
 * provider, and calls its get, only when its bound type is first requested, resolving constructor
 * dependencies through the matching __Factory classes.
 */
class TvNonAuthModule : Module() {
    init {

        // LoginApiClientFactory needs the ScreenApiStatusResponseListener bound just below, and
        // that listener needs RemoteLogger, so asking for this factory builds the whole chain
        // first.
        bind<LoginApiClientFactory>()
            .toProvider(LoginApiClientFactoryProvider::class)
            .providesSingleton()

        bind<ScreenApiStatusResponseListener>()
            .toProvider(ScreenApiStatusResponseListenerProvider::class)
            .providesSingleton()

        bind<EventMarker>()
            .toProvider(AnalyticsProvider::class)
            .providesSingleton()

        bind<NonAuthScreenApi>()
            .toProvider(NonAuthScreenApiProvider::class)
            .providesSingleton()

        bind<ApmApiClientFactory>()
            .toProvider(ApmApiClientFactoryProvider::class)
            .providesSingleton()

        bind<RemoteLogger>()
            .toProvider(UserLoggerManagerProvider::class)
            .providesSingleton()

        bind<ApmApi>()
            .toProvider(ApmApiProvider::class)
            .providesSingleton()

        // ApmRepository and Loginable both use ApmRepositoryProvider, so either type resolves to
        // an ApmRepositoryImpl.
        bind<ApmRepository>()
            .toProvider(ApmRepositoryProvider::class)
            .providesSingleton()

        bind<Loginable>()
            .toProvider(ApmRepositoryProvider::class)
            .providesSingleton()

        // RequestMarker is produced by LoginListenerProvider, which wraps the EventMarker
        // analytics tracker.
        bind<RequestMarker>()
            .toProvider(LoginListenerProvider::class)
            .providesSingleton()

        bind<LoginContentSource>()
            .toProvider(SendCodeUseCaseProvider::class)
            .providesSingleton()

        bind<AuthenticatorApiClientFactory>()
            .toProvider(AuthenticatorApiClientFactoryProvider::class)
            .providesSingleton()

        bind<AuthenticatorApi>()
            .toProvider(AuthenticatorApiProvider::class)
            .providesSingleton()
    }

    /**
     * Builds the object served for LoginContentSource: a SendCodeRepositoryImpl that takes the
     * String bound under "client_type" and the NonAuthScreenApi created by
     * NonAuthScreenApiProvider.
     */
    @InjectConstructor
    class SendCodeUseCaseProvider(
        @Named("client_type") private val clientType: String,
        private val nonAuthScreenApi: NonAuthScreenApi
    ) : Provider<Any> {
        /**
         * Because get returns Any, the compiler never checks that the result implements the bound
         * type; a mismatch shows only as a cast failure when the binding is first resolved.
         */
        override fun get(): Any {
            return SendCodeRepositoryImpl(clientType, nonAuthScreenApi)
        }
    }

    /**
     * Produces the Retrofit NonAuthScreenApi, whose OkHttp client carries the
     * ScreenApiStatusInterceptor set up by LoginApiClientFactoryProvider.
     */
    @InjectConstructor
    class NonAuthScreenApiProvider(
        private val configModel: ConfigModel,
        private val loginApiClientFactory: LoginApiClientFactory,
        private val jsonFactory: Converter.Factory
    ) : Provider<Any> {
        override fun get(): Any {
            // Retrofit rejects a base URL whose path does not end in '/', so appendCharIfMissing
            // adds one only when it is absent: a value ending in "v1" becomes "v1/", and one that
            // already ends in '/' is kept. The client starts from a fresh OkHttpClient.Builder, so
            // it inherits nothing from any injected client. Connects and writes time out after 10
            // s, reads after 30 s, and redirects follow OkHttp's defaults.
            return Retrofit.Builder()
                .baseUrl(configModel.screenApiServerUrl.appendCharIfMissing('/'))
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(loginApiClientFactory.authInterceptor)
                        .apply {
                            // Application interceptors run in the order they are added. The auth
                            // interceptor therefore sees each request first and the loggers see it
                            // after its changes, while responses pass the loggers before they
                            // reach the auth interceptor.
                            loginApiClientFactory.logInterceptors.forEach { addInterceptor(it) }
                        }
                        .build()
                )
                .addConverterFactory(jsonFactory)
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(NonAuthScreenApi::class.java)
        }
    }

    /**
     * Builds the AuthenticatorApiClientFactory. Its auth interceptor is an
     * AuthSignatureInterceptor fed the two named strings and the Dismissible preferences, and the
     * shared HttpLoggingInterceptor is its only log interceptor.
     */
    @InjectConstructor
    class AuthenticatorApiClientFactoryProvider(
        private val loggingInterceptor: HttpLoggingInterceptor,
        @Named("auth_client_secret_value") private val clientSecretKey: String,
        @Named("auth_client_version") private val clientVersion: String,
        private val dataSource: Dismissible
    ) : Provider<Any> {
        override fun get(): Any {
            return AuthenticatorApiClientFactory(
                authInterceptor = AuthSignatureInterceptor(
                    clientSecretKey, clientVersion, dataSource
                ),
                logInterceptors = listOf(loggingInterceptor)
            )
        }
    }

    @InjectConstructor
    class AuthenticatorApiProvider(
        private val configModel: ConfigModel,
        private val clientFactory: AuthenticatorApiClientFactory,
        private val jsonFactory: Converter.Factory
    ) : Provider<Any> {
        /**
         * Follows the same URL and timeout rules as NonAuthScreenApiProvider, but the client
         * starts from OkHttpClient().newBuilder() and turns redirect following off. A 3xx response
         * is therefore returned to the interceptors and the caller rather than followed.
         */
        override fun get(): Any {
            return Retrofit.Builder()
                .baseUrl(configModel.authenticatorApiServerUrl.appendCharIfMissing('/'))
                .client(
                    OkHttpClient().newBuilder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(clientFactory.authInterceptor)
                        .apply {
                            clientFactory.logInterceptors.forEach { addInterceptor(it) }
                        }
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()
                )
                .addConverterFactory(jsonFactory)
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(AuthenticatorApi::class.java)
        }
    }

    /**
     * Gives ApmApiClientFactory only the logging interceptor; unlike the login and authenticator
     * factories, it gets no auth interceptor.
     */
    @InjectConstructor
    class ApmApiClientFactoryProvider(
        private val loggingInterceptor: HttpLoggingInterceptor
    ) : Provider<Any> {
        override fun get(): Any {
            return ApmApiClientFactory(
                listOf(loggingInterceptor)
            )
        }
    }

    @InjectConstructor
    class ApmApiProvider(
        private val configModel: ConfigModel,
        private val apmApiClientFactory: ApmApiClientFactory,
        private val jsonFactory: Converter.Factory
    ) : Provider<Any> {
        /**
         * The APM client gets neither an auth interceptor nor a Flow call adapter, so ApmApi calls
         * use Retrofit's built-in adapters. ScalarsConverterFactory is registered before
         * jsonFactory, and Retrofit uses the first converter that accepts a type: String and
         * primitive bodies go through scalars, and everything else falls through to JSON.
         */
        override fun get(): Any {
            return Retrofit.Builder()
                .baseUrl(configModel.apmApiServerUrl.appendCharIfMissing('/'))
                .client(
                    OkHttpClient().newBuilder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .apply {
                            apmApiClientFactory.logInterceptors.forEach { addInterceptor(it) }
                        }
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()
                )
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(jsonFactory)
                .build()
                .create(ApmApi::class.java)
        }
    }

    /**
     * Assembles the repository served for both ApmRepository and Loginable. Its inputs are three
     * named strings, device info, the ContentPayload store, both Retrofit APIs, the RequestMarker
     * listener and three preference sources.
     */
    @InjectConstructor
    class ApmRepositoryProvider(
        @Named("client_type") private val clientType: String,
        @Named("apm_secret_value") private val secretValue: String,
        @Named("client_id") private val apmClientId: String,
        private val deviceInfo: DeviceInfo,
        private val database: ContentPayload,
        private val nonAuthScreenApi: NonAuthScreenApi,
        private val apmApi: ApmApi,
        private val loginListener: RequestMarker,
        private val apmProvider: DeviceConfigScope,
        private val authDataSource: Cacheable,
        private val globalDataSource: Dismissible,
        private val userDataSource: Focusable
    ) : Provider<Any> {
        /**
         * canLoginByDeviceId captures DeviceConfigScope.isTv at the moment get runs, and the
         * cached repository keeps that value.
         */
        override fun get(): Any {
            return ApmRepositoryImpl(
                clientType = clientType,
                apmSecretValue = secretValue,
                apmClientId = apmClientId,
                database = database,
                deviceInfo = deviceInfo,
                loginApi = nonAuthScreenApi,
                apmApi = apmApi,
                listener = loginListener,
                canLoginByDeviceId = apmProvider.isTv,
                authDataSource = authDataSource,
                globalDataSource = globalDataSource,
                userDataSource = userDataSource
            )
        }
    }

    /**
     * Builds LoginApiClientFactory, the source of NonAuthScreenApi's interceptors.
     * userLoggerSwitcher is whatever the ScreenApiStatusResponseListener binding yields, which in
     * this module is a UserLoggerSwitcher.
     */
    @InjectConstructor
    class LoginApiClientFactoryProvider(
        private val authDataSource: Cacheable,
        private val globalDataSource: Dismissible,
        private val userDataSource: Focusable,
        private val sportSettingsDataSource: Reportable,
        private val json: Json,
        private val loggingInterceptor: HttpLoggingInterceptor,
        private val userLoggerSwitcher: ScreenApiStatusResponseListener

    ) : Provider<Any> {
        /**
         * includeAuthInfo is passed by name as false and the listener follows positionally; Kotlin
         * accepts this only while every argument stays in its declared position.
         */
        override fun get(): Any {
            return LoginApiClientFactory(
                authInterceptor = ScreenApiStatusInterceptor(
                    authDataSource,
                    globalDataSource,
                    userDataSource,
                    sportSettingsDataSource,
                    json,
                    includeAuthInfo = false,
                    userLoggerSwitcher
                ),
                logInterceptors = listOf(loggingInterceptor)
            )
        }
    }

    @InjectConstructor
    class UserLoggerManagerProvider(
        private val okhttpClient: OkHttpClient,
        private val loggingInterceptor: HttpLoggingInterceptor,
        private val context: Context,
        private val authDataSource: Cacheable,
        private val userDataSource: Focusable,
        private val deviceInfo: DeviceInfo,
        private val configModel: ConfigModel,
    ) : Provider<Any> {
        override fun get(): Any {
            // newBuilder copies the injected client's settings into a new builder. Clearing that
            // builder's interceptor lists leaves the injected client untouched, and the logger's
            // client ends up with HttpLoggingInterceptor as its only interceptor.
            val okhttpFollowRedirects = okhttpClient.newBuilder().also {
                it.interceptors().clear()
                it.networkInterceptors().clear()
                it.addInterceptor(loggingInterceptor)
            }.build()
            // LoggerHolder.storage is checked first. When it already holds a logger, that instance
            // is returned and the client built above goes unused.
            return LoggerHolder.storage ?: RemoteLogger(
                context,
                okhttpFollowRedirects,
                authDataSource,
                userDataSource,
                deviceInfo,
                configModel
            ).also {
                // Storing the new logger before returning it lets the next get call, from this or
                // any other provider instance, reuse it.
                LoggerHolder.storage = it
            }
        }
    }

    /**
     * Wraps the RemoteLogger in a UserLoggerSwitcher, which becomes the listener passed to
     * ScreenApiStatusInterceptor.
     */
    @InjectConstructor
    class ScreenApiStatusResponseListenerProvider(
        private val userLoggerManager: RemoteLogger
    ) : Provider<Any> {
        override fun get(): Any {
            return UserLoggerSwitcher(userLoggerManager)
        }
    }

    @InjectConstructor
    class AnalyticsProvider(
        private val context: Context,
        private val okhttpClient: OkHttpClient,
        private val json: Json,
        private val deviceInfo: DeviceInfo,
        private val configModel: ConfigModel,
        private val prefs: Renderable
    ) : Provider<Any> {
        /**
         * The injected OkHttpClient is passed to AnalyticsTrackerImpl as it is, whereas
         * UserLoggerManagerProvider rebuilds its interceptor list.
         */
        override fun get(): Any {
            return AnalyticsTrackerImpl(context, okhttpClient, configModel, json, deviceInfo, prefs)
        }
    }

    @InjectConstructor
    class JsonFactoryProvider(
        private val json: Json,
        private val mediaType: MediaType,
        private val analytics: EventMarker
    ) : Provider<Any> {
        /**
         * Each get wraps the EventMarker in a new RequestTimingTracker. It hands that tracker to
         * JsonConverterFactory together with the injected media type and a serializer built on the
         * shared Json.
         */
        override fun get(): Any {
            val requestTimingTracker = RequestTimingTracker(analytics)
            return JsonConverterFactory(
                mediatype = mediaType,
                serialization = JsonAdapters.JsonBodySerializer(json),
                analytics = requestTimingTracker
            )
        }
    }

    @InjectConstructor
    class LoginListenerProvider(
        private val analytics: EventMarker
    ) : Provider<Any> {
        /**
         * AnalyticsLoginListener is the imported alias of PlaybackTimingTracker, and it wraps the
         * same kind of EventMarker that JsonFactoryProvider uses.
         */
        override fun get(): Any {
            return AnalyticsLoginListener(analytics)
        }
    }
}
