/*
 * Toothpick factory that builds DeviceConfigModule.DeviceInfoProvider by looking up Json, Context,
 * Renderable and Trackable and passing them to its constructor. Every annotation flag returns
 * false, so this factory adds no scoping or caching. The single DeviceInfo per scope comes from
 * providesSingleton in the module.
 */
package ru.fenvinor.core.deviceConfig.modules

import android.content.Context
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences as Trackable
import kotlinx.serialization.json.Json
import toothpick.Factory
import toothpick.Scope

class `DeviceConfigModule$DeviceInfoProvider__Factory` : Factory<DeviceConfigModule.DeviceInfoProvider> {
  override fun createInstance(scope: Scope): DeviceConfigModule.DeviceInfoProvider {
    val param1: Json = ((getTargetScope(scope)).getInstance(Json::class.java as Class<Json>) as Json);
    val param2: Context = ((getTargetScope(scope)).getInstance(Context::class.java as Class<Context>) as Context);
    val param3: Renderable = ((getTargetScope(scope)).getInstance(Renderable::class.java as Class<Renderable>) as Renderable);
    val param4: Trackable = ((getTargetScope(scope)).getInstance(Trackable::class.java as Class<Trackable>) as Trackable);
    return DeviceConfigModule.DeviceInfoProvider(json = param1, context = param2, fteDataSource = param3, deviceExtrasDataSource = param4);
  }

  /**
   * Returning the given scope resolves dependencies in the scope that made the request.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope;
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
