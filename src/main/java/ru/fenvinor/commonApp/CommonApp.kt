/*
 * Sets up process-wide services at startup. It plants a Crashlytics-backed Timber tree built from
 * DeviceInfo and installs a Picasso singleton with a custom memory cache. Then it hands the
 * subclass-supplied APM provider, client type and modules to ModulesHolder.
 */
package ru.fenvinor.commonApp

import android.app.Application
import app.di.setup.ModulesHolder
import app.image.layered.BitmapLruCache2
import app.logging.crashlytics.CrashlyticsLogTree
import app.menu.repository.DeviceInfo
import app.scope.ScopeNames
import app.scope.device.ConfigMarker
import app.scope.device.DeviceConfigScope
import com.squareup.picasso.Picasso
import timber.log.Timber
import toothpick.config.Module

abstract class CommonApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // The DeviceInfo lookup runs before plantModules, so it resolves from whatever the device
        // config scope holds at that point.
        ScopeNames.deviceConfigScope.getScope().getInstance(DeviceInfo::class.java, null)
            .let {
                CrashlyticsLogTree(it)
            }.also {
                Timber.plant(it)
            }

        Picasso.Builder(this)
            .memoryCache(
                BitmapLruCache2.getInstance(this)
            )
            .build()
            .also {
                // Picasso.setSingletonInstance throws if a singleton already exists, so this must
                // run before any Picasso.get call.
                Picasso.setSingletonInstance(it)
            }

        val apmProvider = getApmProvider()
        val provider = getScreenApiProviderClientType()

        ModulesHolder.plantModules(
            apmProvider,
            provider,
            *getModules()
        )
    }

    abstract fun getApmProvider(): DeviceConfigScope

    abstract fun getScreenApiProviderClientType(): ConfigMarker

    abstract fun getModules(): Array<Module>

    companion object
}
