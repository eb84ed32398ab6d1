/*
 * Creates TvNonAuthModule.SendCodeUseCaseProvider for Toothpick from the String named
 * "client_type" and the NonAuthScreenApi in the requesting scope.
 */
package ru.fenvinor.tv.app.internal.di.modules

import ru.fenvinor.sdk.data.api.NonAuthScreenApi

import toothpick.Factory
import toothpick.Scope

class `TvNonAuthModule$SendCodeUseCaseProvider__Factory` : Factory<TvNonAuthModule.SendCodeUseCaseProvider> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): TvNonAuthModule.SendCodeUseCaseProvider {
    val targetScope = getTargetScope(scope)
    // The name must match the @Named value on the constructor parameter exactly. The same
    // "client_type" binding also feeds ApmRepositoryProvider, so both repositories see one client
    // type.
    val clientType = targetScope.getInstance(String::class.java, "client_type")
    val nonAuthScreenApi = targetScope.getInstance(NonAuthScreenApi::class.java)
    return TvNonAuthModule.SendCodeUseCaseProvider(clientType,
        nonAuthScreenApi)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
