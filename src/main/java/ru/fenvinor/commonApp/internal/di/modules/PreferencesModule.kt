/*
 * Toothpick module that wires the app's preference storage: the default SharedPreferences and a
 * ChannelPrefs-backed Switchable come from the two nested providers, which each need a Context
 * from the scope, while every preferences interface is mapped to its implementation class. Every
 * binding is singleton or providesSingleton, so each type resolves to one shared object in the
 * scope holding the module. Most interfaces are imported under alias names, so the alias on the
 * left of each bind is the domain interface named in the import list.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Provider

import ru.fenvinor.sdk.data.repository.preferences.GlobalPreferencesRepositoryImpl
import ru.fenvinor.sdk.impl.preferences.AuthPreferences
import ru.fenvinor.sdk.impl.preferences.ConfigPreferences
import ru.fenvinor.sdk.impl.preferences.DeviceExtrasPreferences
import ru.fenvinor.sdk.impl.preferences.DownloadPreferences
import ru.fenvinor.sdk.impl.preferences.FtePreferences
import ru.fenvinor.sdk.impl.preferences.GlobalPreferences
import ru.fenvinor.sdk.impl.preferences.PlaybackPreferences
import ru.fenvinor.sdk.impl.preferences.SettingsPreferences
import ru.fenvinor.sdk.impl.preferences.SportPreferences
import ru.fenvinor.sdk.impl.preferences.SubscriptionPreferences
import ru.fenvinor.sdk.impl.preferences.UserPreferences

import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind

import x0.a.r.c.prefs.ChannelPrefs
import ru.fenvinor.sdk.domain.prefs.IDownloadPreferences as Bindable
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.IPlaybackPreferences as Loadable
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import ru.fenvinor.sdk.domain.prefs.ISettingsPreferences as Resettable
import ru.fenvinor.sdk.domain.prefs.IConfigPreferences as Retryable
import ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences as Scrollable
import app.common.marker.Switchable
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences as Trackable
import app.menu.repository.preferences.SubscriptionStatusRepository

class PreferencesModule : Module() {
    init {
        // providesSingleton keeps the first SharedPreferences the provider returns instead of
        // calling get on every injection.
        bind<SharedPreferences>().toProvider(
            SharedPreferencesProvider::class
        ).providesSingleton()
        bind<Switchable>().toProvider(
            LegacyPersistencePreferencesProvider::class
        ).providesSingleton()
        // toClass with singleton lets Toothpick construct each implementation through its own
        // factory and reuse that one instance for every injection of the interface.
        bind<Trackable>().toClass<DeviceExtrasPreferences>().singleton()
        bind<Retryable>().toClass<ConfigPreferences>().singleton()
        bind<Renderable>().toClass<FtePreferences>().singleton()
        bind<Bindable>().toClass<DownloadPreferences>().singleton()
        bind<Focusable>().toClass<UserPreferences>().singleton()
        bind<Reportable>().toClass<SportPreferences>().singleton()
        bind<Dismissible>().toClass<GlobalPreferences>().singleton()
        bind<Cacheable>().toClass<AuthPreferences>().singleton()
        bind<Scrollable>().toClass<SubscriptionPreferences>().singleton()
        bind<Resettable>().toClass<SettingsPreferences>().singleton()
        bind<Loadable>().toClass<PlaybackPreferences>().singleton()
        // GlobalPreferencesRepositoryImpl is bound to a repository interface that is not aliased,
        // still as a singleton.
        bind<SubscriptionStatusRepository>().toClass<GlobalPreferencesRepositoryImpl>().singleton()
    }

    @InjectConstructor
    class SharedPreferencesProvider(private val context: Context) : Provider<SharedPreferences> {
        override fun get(): SharedPreferences {
            // Opens the package-wide default preferences file, so other default-preference readers
            // see the same data.
            return PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    @InjectConstructor
    class LegacyPersistencePreferencesProvider(private val context: Context) :
        Provider<Switchable> {
        override fun get(): Switchable {
            val launch = ChannelPrefs.Companion
            // Wraps a separate private file named persistent_preferences, so its keys stay apart
            // from the default SharedPreferences bound above.
            return ChannelPrefs(
                context.getSharedPreferences(
                    "persistent_preferences",
                    Context.MODE_PRIVATE
                )
            )
        }
    }
}
