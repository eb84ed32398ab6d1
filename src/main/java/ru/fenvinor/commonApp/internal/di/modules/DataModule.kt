/*
 * Binds storage, notification and preference interfaces to their implementations for Toothpick.
 * The ElementStateStore implementation is chosen once, when the module is constructed, from the
 * device's SDK level. ContentPayload comes from DatabaseProvider, which delegates to
 * LocalDatabase.getInstance and is cached per scope. All bindings except OptionalCallback are
 * marked singleton.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context
import android.os.Build
import app.serialization.codec.ContentPayload
import app.common.marker.extra.OptionalCallback
import ru.fenvinor.patchwall.PatchWallManager as ElementMarker
import app.contentcard.store.ElementStateStore
import app.menu.repository.ChannelsRepository
import app.menu.repository.ElementsRepository
import app.menu.repository.preferences.LegacyPreferencesRepository
import app.menu.repository.ShowScorePolicy
import javax.inject.Provider
import ru.fenvinor.channels.ChannelsManagerImpl
import ru.fenvinor.notifications.NotificationManagerImpl
import ru.fenvinor.patchwall.PatchWallManagerImpl
import ru.fenvinor.sdk.data.datasources.SystemAdvertisingIdDataSourceImpl
import ru.fenvinor.sdk.data.repository.ChannelsRepositoryImpl
import ru.fenvinor.sdk.data.repository.ElementsRepositoryImpl
import ru.fenvinor.sdk.data.repository.preferences.LegacyPreferencesRepositoryImpl
import ru.fenvinor.sdk.data.repository.preferences.SportPreferencesRepositoryImpl
import app.database.LocalDatabase as AppDatabase
import toothpick.InjectConstructor
import toothpick.config.Module

class DataModule : Module() {

    init {

        // This binding has no singleton(), so each injection of OptionalCallback may get a new
        // SystemAdvertisingIdDataSourceImpl.
        bind(OptionalCallback::class.java).to(SystemAdvertisingIdDataSourceImpl::class.java)


        // ContentPayload is served by a provider declared to return LocalDatabase, imported here
        // as AppDatabase; providesSingleton means get runs once per scope.
        bind(ContentPayload::class.java).toProvider(DatabaseProvider::class.java).providesSingleton()

        // Android O and newer use the channels implementation, older versions use notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The SDK check runs only when the module is built, and both branches bind as
            // singleton, so one ElementStateStore instance serves the scope.
            bind(ElementStateStore::class.java).to(ChannelsManagerImpl::class.java).singleton()

        } else {
            bind(ElementStateStore::class.java).to(NotificationManagerImpl::class.java)
                .singleton()
        }

        bind(ElementMarker::class.java).to(PatchWallManagerImpl::class.java).singleton()

        bind(LegacyPreferencesRepository::class.java).to(
            LegacyPreferencesRepositoryImpl::class.java
        ).singleton()

        bind(ChannelsRepository::class.java).to(
            ChannelsRepositoryImpl::class.java
        ).singleton()

        bind(ElementsRepository::class.java).to(
            ElementsRepositoryImpl::class.java
        ).singleton()

        // ShowScorePolicy is served by the sport preferences repository implementation.
        bind(ShowScorePolicy::class.java).to(
            SportPreferencesRepositoryImpl::class.java
        ).singleton()
    }

    @InjectConstructor
    class DatabaseProvider(
        private val context: Context
    ) : Provider<AppDatabase> {
        /**
         * Delegates entirely to LocalDatabase.getInstance with the injected Context.
         */
        override fun get(): AppDatabase {
            return AppDatabase.getInstance(context)
        }
    }

}
