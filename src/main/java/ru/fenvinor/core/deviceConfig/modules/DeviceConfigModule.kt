/*
 * Toothpick module that puts the application context and a device config provider into the scope.
 * It also binds device info, default shared preferences and two preference interfaces. DeviceInfo
 * and SharedPreferences are built lazily by the nested Provider classes, each of which gets its
 * dependencies through its constructor. providesSingleton makes the scope keep the first object a
 * provider returns.
 */
package ru.fenvinor.core.deviceConfig.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.scope.device.DeviceConfigProvider
import app.menu.repository.DeviceInfo
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences as Trackable
import app.apm.repository.DeviceInfoProvider as DeviceInfoImpl
import javax.inject.Provider
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.impl.preferences.DeviceExtrasPreferences
import ru.fenvinor.sdk.impl.preferences.FtePreferences
import toothpick.InjectConstructor
import toothpick.config.Module

/**
 * Модуль для предоставления статически получаемых данных
 */
class DeviceConfigModule(deviceConfigProvider: DeviceConfigProvider, applicationContext: Context) :
  Module() {

  init {
    bind(Context::class.java).toInstance(applicationContext)

    bind(DeviceConfigProvider::class.java).toInstance(deviceConfigProvider)

    // DeviceInfoProvider needs Json, Context and both preference bindings below, so all must
    // resolve from the scope when DeviceInfo is first requested.
    bind(DeviceInfo::class.java)
      .toProvider(DeviceInfoProvider::class.java)
      .providesSingleton()

    bind(SharedPreferences::class.java)
        .toProvider(SharedPreferencesProvider::class.java)
        .providesSingleton()

    // singleton() keeps one FtePreferences per scope, shared by every injection of Renderable,
    // DeviceInfoProvider included.
    bind(Renderable::class.java).to(FtePreferences::class.java).singleton()

    bind(Trackable::class.java).to(DeviceExtrasPreferences::class.java).singleton()
  }

  @InjectConstructor
  class DeviceInfoProvider(
    private val json: Json,
    private val context: Context,
    private val fteDataSource: Renderable,
    private val deviceExtrasDataSource: Trackable,
  ) : Provider<DeviceInfo> {

    override fun get(): DeviceInfo {
      return DeviceInfoImpl(
        context,
        json,
        fteDataSource,
        deviceExtrasDataSource,
      )
    }
  }

  @InjectConstructor
  class SharedPreferencesProvider(
    private val context: Context,
  ) : Provider<SharedPreferences> {

    override fun get(): SharedPreferences {
      return PreferenceManager.getDefaultSharedPreferences(context)
    }
  }

}
