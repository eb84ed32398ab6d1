/*
 * Toothpick factory that builds DeviceConfigModule.SharedPreferencesProvider from the Context
 * found in the requesting scope. All annotation flags return false, so the factory caches nothing.
 * One SharedPreferences per scope comes from providesSingleton in the module.
 */
package ru.fenvinor.core.deviceConfig.modules

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `DeviceConfigModule$SharedPreferencesProvider__Factory` : Factory<DeviceConfigModule.SharedPreferencesProvider> {
  override fun createInstance(scope: Scope): DeviceConfigModule.SharedPreferencesProvider {
    val param1: Context = ((getTargetScope(scope)).getInstance(Context::class.java as Class<Context>) as Context);
    return DeviceConfigModule.SharedPreferencesProvider(context = param1);
  }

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
