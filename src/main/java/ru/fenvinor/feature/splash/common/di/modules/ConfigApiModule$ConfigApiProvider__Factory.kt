/*
 * Tells Toothpick how to build ConfigApiModule.ConfigApiProvider. Every has*Annotation check
 * returns false, so nothing here ties the provider to a scope, a singleton or release handling.
 * Its three constructor arguments are resolved from the scope that requests it.
 */
package ru.fenvinor.feature.splash.common.di.modules

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

internal class `ConfigApiModule$ConfigApiProvider__Factory` : Factory<ConfigApiModule.ConfigApiProvider> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * Returns the scope it was given, so the lookups below start from the requesting scope and its
     * parents.
     */
    @Suppress("DEPRECATION")
    override fun getTargetScope(scope: Scope) = scope

    @Suppress("DEPRECATION")
    override fun createInstance(scope: Scope): ConfigApiModule.ConfigApiProvider {
        val targetScope = getTargetScope(scope)
        // Each argument is fetched by class alone, with no name qualifier. Dismissible is the
        // local alias for IGlobalPreferences, the same alias ConfigApiModule uses.
        val param1: Dismissible = targetScope.getInstance(
            Dismissible::class.java,
        )
        val param2: Json = targetScope.getInstance(Json::class.java)
        val param3: OkHttpClient = targetScope.getInstance(
            okhttp3.OkHttpClient::class.java
        )
        return ConfigApiModule.ConfigApiProvider(
            prefs = param1,
            json = param2,
            okhttpClient = param3,
        )
    }

}
