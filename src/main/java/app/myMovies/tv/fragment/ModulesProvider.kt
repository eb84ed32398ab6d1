/*
 * Gives the scope one module, configured by DependenciesModule, so the dependencies passed here
 * become injectable; the scope argument is not read.
 */
package app.myMovies.tv.fragment

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.module

class ModulesProvider(
    val dependencies: MyMoviesFeatureApi,
) : (Scope) -> Array<Module> {
    override fun invoke(scope: Scope): Array<Module> = arrayOf(
        module(
            DependenciesModule(
                modulesProvider = this,
            )
        )
    )
}
