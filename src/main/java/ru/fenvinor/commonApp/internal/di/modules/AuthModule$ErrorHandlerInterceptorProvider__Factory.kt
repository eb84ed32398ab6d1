/*
 * Supplies Toothpick with an ErrorHandlerInterceptorProvider by resolving its eight constructor
 * dependencies from the given scope and passing them in order. getTargetScope returns the incoming
 * scope unchanged, so every lookup happens in the caller's scope, and a missing binding for any of
 * the eight types fails the whole creation. The annotation flags are all false, so the provider
 * instance is not cached; only the ScreenApiInterceptor it produces is, through AuthModule's
 * providesSingleton binding.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context
import ru.fenvinor.sdk.impl.analytics.listener.UserLoggerSwitcher
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import app.menu.repository.Loginable
import kotlinx.serialization.json.Json
import toothpick.Factory
import toothpick.Scope

class `AuthModule$ErrorHandlerInterceptorProvider__Factory` : Factory<AuthModule.ErrorHandlerInterceptorProvider> {

  override fun createInstance(scope: Scope): AuthModule.ErrorHandlerInterceptorProvider {

    return getTargetScope(scope).run {

      // Cacheable, Dismissible, Focusable and Reportable are four separate preference types, so
      // swapping two lines here would request the wrong interface for a parameter.
      AuthModule.ErrorHandlerInterceptorProvider(
      getInstance(Cacheable::class.java),
      getInstance(Dismissible::class.java),
      getInstance(Focusable::class.java),
      getInstance(Reportable::class.java),
      getInstance(Json::class.java),
      getInstance(Loginable::class.java),
      getInstance(UserLoggerSwitcher::class.java),
      getInstance(Context::class.java)
      )
    }

  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
