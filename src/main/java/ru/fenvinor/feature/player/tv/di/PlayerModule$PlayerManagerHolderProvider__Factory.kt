/*
 * Creates PlayerManagerHolderProvider instances for Toothpick by pulling the provider's four
 * constructor arguments from the given scope. Every annotation query returns false, and the target
 * scope is the scope passed in. Toothpick therefore treats the provider as unscoped and builds a
 * fresh one each time it is asked.
 */
package ru.fenvinor.feature.player.tv.di

import android.content.Context
import app.analytics.EventMarker
import app.menu.repository.DeviceInfo
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class `PlayerModule$PlayerManagerHolderProvider__Factory` : Factory<PlayerModule.PlayerManagerHolderProvider> {

    override fun createInstance(scope: Scope): PlayerModule.PlayerManagerHolderProvider {
        val targetScope = getTargetScope(scope)
        // Each lookup fails through Toothpick if its type is not bound in this scope or any of its
        // parents.
        val config = targetScope.getInstance(ConfigModel::class.java)
        val deviceInfo = targetScope.getInstance(DeviceInfo::class.java)
        val analytics = targetScope.getInstance(EventMarker::class.java)
        val context = targetScope.getInstance(Context::class.java)
        return PlayerModule.PlayerManagerHolderProvider(config, deviceInfo, analytics, context)
    }

    override fun hasProvidesReleasableAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false
}
