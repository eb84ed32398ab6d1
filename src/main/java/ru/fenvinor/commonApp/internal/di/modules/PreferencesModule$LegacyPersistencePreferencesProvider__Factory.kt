/*
 * Toothpick factory for PreferencesModule.LegacyPersistencePreferencesProvider: createInstance
 * asks the given scope, which getTargetScope leaves unchanged, for an Android Context and passes
 * it to the provider's constructor. Every annotation check reports false, so the factory adds no
 * scoping or release rules; caching comes only from the module's providesSingleton binding.
 */
package ru.fenvinor.commonApp.internal.di.modules

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `PreferencesModule$LegacyPersistencePreferencesProvider__Factory` :
    Factory<PreferencesModule.LegacyPersistencePreferencesProvider> {
    override fun createInstance(scope: Scope): PreferencesModule.LegacyPersistencePreferencesProvider {
        return PreferencesModule.LegacyPersistencePreferencesProvider(
            getTargetScope(scope).getInstance(
                Context::class.java
            )
        )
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
