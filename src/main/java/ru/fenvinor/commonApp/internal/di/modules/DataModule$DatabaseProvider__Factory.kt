/*
 * Supplies Toothpick with a DatabaseProvider by resolving the Context from the given scope. All
 * annotation flags are false, so the provider itself is not cached; the database it returns is,
 * through DataModule's providesSingleton binding.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `DataModule$DatabaseProvider__Factory` : Factory<DataModule.DatabaseProvider> {

  override fun createInstance(scope: Scope): DataModule.DatabaseProvider {

    return getTargetScope(scope).run {

      // The Context resolved here is simply passed on to LocalDatabase.getInstance when get runs.
      DataModule.DatabaseProvider(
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
