/*
 * Application entry point that initializes Firebase, sets the dependency-injection configuration
 * and opens the app scope with device modules before running the shared base-class startup, then
 * sets global image and log settings. A single PlatformInfo instance answers both provider
 * getters, and the module list adds an app-wide singleton deep-link holder.
 */
package ru.fenvinor.tv.app

import com.google.firebase.FirebaseApp
import x0.a.s.b.a.buildinfo.AppVersionInfo
import x0.a.s.b.a.buildinfo.PlatformInfo
import app.tv.di.modules.InstanceModule
import app.tv.di.modules.MediatorModule
import app.di.AppScopes
import app.di.DeviceScopeModules
import ru.fenvinor.commonApp.CommonApp
import app.scope.device.ConfigMarker
import app.scope.device.DeviceConfigScope
import app.preset.ImageParams
import app.config.LogSettings
import ru.fenvinor.tv.app.internal.di.modules.KeyboardModule
import ru.fenvinor.tv.navigation.deeplink.DeepLinkHolder
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.configuration.OkkoConfiguration
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import tv.fenvinor.androidtv.R

class TvApp : CommonApp() {

    private val appComponent = PlatformInfo()
    override fun getApmProvider(): DeviceConfigScope = appComponent
    /**
     * Casts the object returned by getApmProvider, so it throws ClassCastException if that object
     * does not also implement ConfigMarker.
     */
    override fun getScreenApiProviderClientType(): ConfigMarker = getApmProvider() as ConfigMarker

    override fun getModules(): Array<Module> =
        arrayOf(
            MediatorModule(),
            InstanceModule(),
            KeyboardModule(),
            module {
                // One shared holder lets a deep link parsed before the auth scope opens be read
                // later by anything that injects it.
                bind<DeepLinkHolder>().singleton()
            })

    override fun onCreate() {
        FirebaseApp.initializeApp(this)

        Toothpick.setConfiguration(OkkoConfiguration.create(false))
        val deviceConfigProvider = AppVersionInfo()
        // Opened before super.onCreate so this scope is already open when the base-class startup
        // runs.
        AppScopes.APP_SCOPE.openWithModules(DeviceScopeModules(deviceConfigProvider, applicationContext))

        super.onCreate()
        ImageParams.debugTag = "tv"
        LogSettings.apply {
            configServerUrl = getString(R.string.CONFIG_SERVER_URL)
            configEndpoint = getString(R.string.CONFIG_ENDPOINT)
            crashlyticsEnabled = false
            preInstalledLabel = ""
            deviceSoftware = ""
        }
    }
}
