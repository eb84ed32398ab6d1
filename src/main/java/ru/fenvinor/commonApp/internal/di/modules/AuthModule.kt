/*
 * Wires the network layer into Toothpick and binds several repository interfaces to their
 * implementations. The chain runs ScreenApiInterceptor (built by ErrorHandlerInterceptorProvider
 * as a ReLoginInterceptor) into ScreenApiClientFactory, whose buildClient result backs both
 * Retrofit APIs, AuthScreenApi and PlaybackStatusApi. Every provider binding uses
 * providesSingleton, so each get runs once per scope and the interceptor and client factory are
 * shared by both APIs. The provider classes take their constructor arguments through the companion
 * Factory classes.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context
import app.di.modules.ErrorHandlerCallback
import ru.fenvinor.sdk.impl.analytics.listener.UserLoggerSwitcher
import app.network.interceptor.ReLoginInterceptor
import app.network.interceptor.ScreenApiInterceptor
import app.network.tls.ScreenApiClientFactory
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import app.menu.repository.Loginable
import app.menu.repository.ProductRepository
import app.menu.repository.TopMenuRepository
import app.menu.repository.AnalyticsRepository
import app.analytics.EventMarker
import app.analytics.transport.AnalyticsInterceptor
import util.text.appendCharIfMissing
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.data.network.api.PlaybackStatusApi
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl
import ru.fenvinor.sdk.data.repository.TopMenuRepositoryImpl
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.impl.analytics.AnalyticsRepositoryImpl
import me.sianaki.flowretrofitadapter.FlowCallAdapterFactory
import toothpick.InjectConstructor
import toothpick.config.Module

class AuthModule : Module() {

    init {

        // Because this and the client factory are singletons, every HTTP client built by
        // ScreenApiClientFactory receives this same interceptor instance.
        bind(ScreenApiInterceptor::class.java)
            .toProvider(ErrorHandlerInterceptorProvider::class.java).providesSingleton()

        bind(ScreenApiClientFactory::class.java)
            .toProvider(ScreenApiClientFactoryProvider::class.java).providesSingleton()

        bind(AuthScreenApi::class.java)
            .toProvider(DevelopAuthScreenApiProvider::class.java).providesSingleton()

        bind(PlaybackStatusApi::class.java)
            .toProvider(PlaybackStatusApiProvider::class.java).providesSingleton()

        bind(ProductRepository::class.java)
            .to(ProductRepositoryImpl::class.java).singleton()

        bind(TopMenuRepository::class.java)
            .to(TopMenuRepositoryImpl::class.java).singleton()

        bind(AnalyticsRepository::class.java)
            .to(AnalyticsRepositoryImpl::class.java).singleton()

        // With no target, the class is bound to itself and Toothpick constructs it directly,
        // keeping one instance per scope.
        bind(AnalyticsErrorInteractor::class.java)
            .singleton()
    }

    @InjectConstructor
    class ScreenApiClientFactoryProvider(
        private val loggingInterceptor: HttpLoggingInterceptor,
        private val errorHandlerInterceptor: ScreenApiInterceptor,
        private val analytics: EventMarker
    ) : Provider<ScreenApiClientFactory> {
        /**
         * Builds the factory from the logging interceptor as the only element of a list, the
         * error-handling interceptor, and a new AnalyticsInterceptor wrapping the injected
         * EventMarker; under the singleton binding this runs once.
         */
        override fun get(): ScreenApiClientFactory {
            return ScreenApiClientFactory(
                listOf(
                    loggingInterceptor,
                ),
                errorHandlerInterceptor,
                AnalyticsInterceptor(analytics)
            )
        }
    }

    /**
     * applicationContext is the only property not marked private, and get passes the provider
     * itself to ErrorHandlerCallback.
     */
    @InjectConstructor
    class ErrorHandlerInterceptorProvider(
        private val authDataSource: Cacheable,
        private val globalDataSource: Dismissible,
        private val userDataSource: Focusable,
        private val sportSettingsDataSource: Reportable,
        private val json: Json,
        private val loginable: Loginable,
        private val userLoggerSwitcher: UserLoggerSwitcher,
        val applicationContext: Context
    ) : Provider<ScreenApiInterceptor> {
        override fun get(): ScreenApiInterceptor {
            // The concrete type handed out for ScreenApiInterceptor is ReLoginInterceptor, built
            // from the injected preferences, Json, Loginable and logger switch.
            return ReLoginInterceptor(
                authDataSource,
                globalDataSource,
                userDataSource,
                sportSettingsDataSource,
                json,
                loginable,
                userLoggerSwitcher,
                ErrorHandlerCallback(this)
            )
        }
    }

    @InjectConstructor
    class PlaybackStatusApiProvider(
        private val configModel: ConfigModel,
        private val screenApiClientFactory: ScreenApiClientFactory,
        private val jsonFactory: Converter.Factory
    ) : Provider<PlaybackStatusApi> {

        /**
         * Retrofit rejects a base URL whose path does not end in '/', so appendCharIfMissing adds
         * one when needed: a value ending in status becomes status/, while status/ is left as is.
         * FlowCallAdapterFactory lets interface methods return Flow, and the injected
         * Converter.Factory handles bodies.
         */
        override fun get(): PlaybackStatusApi {
            return Retrofit.Builder()
                .baseUrl(
                    configModel.playbackStatusUrl
                        .appendCharIfMissing('/')
                )
                .client(screenApiClientFactory.buildClient())
                .addConverterFactory(jsonFactory)
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(PlaybackStatusApi::class.java)
        }

    }

    @InjectConstructor
    class DevelopAuthScreenApiProvider(
        private val configModel: ConfigModel,
        private val screenApiClientFactory: ScreenApiClientFactory,
        private val jsonFactory: Converter.Factory
    ) : Provider<AuthScreenApi> {

        /**
         * Same construction as PlaybackStatusApiProvider but rooted at screenApiServerUrl; each
         * call to buildClient yields a separate client, so the two APIs do not share one client
         * instance even though they share the factory.
         */
        override fun get(): AuthScreenApi {
            return Retrofit.Builder()
                .baseUrl(
                    configModel.screenApiServerUrl
                        .appendCharIfMissing('/')
                )
                .client(screenApiClientFactory.buildClient())
                .addConverterFactory(jsonFactory)
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .build()
                .create(AuthScreenApi::class.java)
        }
    }

}
