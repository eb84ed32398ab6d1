/*
 * Toothpick factory that builds NetworkModule.JsonFactoryProvider from the Json and MediaType
 * instances found in the scope it is given. getTargetScope returns that same scope, and every
 * annotation check answers false, so the factory adds no scoping, singleton or release rules to
 * the provider class itself.
 */
package ru.fenvinor.commonApp.internal.di.modules

import kotlinx.serialization.json.Json

import okhttp3.MediaType

import toothpick.Factory
import toothpick.Scope

internal class `NetworkModule$JsonFactoryProvider__Factory` : Factory<NetworkModule.JsonFactoryProvider> {
    override fun createInstance(scope: Scope): NetworkModule.JsonFactoryProvider {
        val newScope = getTargetScope(scope)
        return NetworkModule.JsonFactoryProvider(
            newScope.getInstance(Json::class.java),
            newScope.getInstance(MediaType::class.java)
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
