/*
 * Binds the MyMoviesFeatureApi held by the given ModulesProvider as a fixed instance in the
 * Toothpick module it configures.
 */
package app.myMovies.tv.fragment

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class DependenciesModule(
    private val modulesProvider: ModulesProvider
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.bind<MyMoviesFeatureApi>().toInstance(modulesProvider.dependencies)
    }
}
