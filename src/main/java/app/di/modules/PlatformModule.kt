/*
 * Maps platform-facing interfaces to their implementations as Toothpick singletons, so each
 * interface resolves to one reused object within the scope that installs this module.
 */
package app.di.modules

import x0.a.o.j.marker.Marker
import app.core.resources.ResourceManager
import app.common.core.resolver.SystemFeatureResolver
import app.common.core.resolver.ActivityResolver
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.core.resolver.impl.ActivityResolverImpl
import ru.fenvinor.core.resolver.impl.SystemFeatureResolverImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

@Suppress("unused", "RedundantSuppression")
class PlatformModule : Module() {
    init {
        // Marker and ResourceManager are both served by ResourceDataManager, declared as two
        // separate singleton bindings.
        bind<Marker>().toClass<ResourceDataManager>().singleton()
        bind<ResourceManager>().toClass<ResourceDataManager>().singleton()
        bind<SystemFeatureResolver>().toClass<SystemFeatureResolverImpl>().singleton()
        bind<ActivityResolver>().toClass<ActivityResolverImpl>().singleton()
    }
}
