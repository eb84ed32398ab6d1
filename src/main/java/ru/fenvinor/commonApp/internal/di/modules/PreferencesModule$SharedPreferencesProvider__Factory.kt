/*
 * Toothpick factory for PreferencesModule.SharedPreferencesProvider: it fetches an Android Context
 * from the unchanged scope and hands it to the provider's constructor. All annotation checks
 * return false, so the factory itself imposes no scoping or singleton caching; that comes from the
 * module's binding.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `PreferencesModule$SharedPreferencesProvider__Factory` :
    Factory<PreferencesModule.SharedPreferencesProvider> {
    override fun createInstance(scope: Scope): PreferencesModule.SharedPreferencesProvider {
        return PreferencesModule.SharedPreferencesProvider(getTargetScope(scope).getInstance(Context::class.java))
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
