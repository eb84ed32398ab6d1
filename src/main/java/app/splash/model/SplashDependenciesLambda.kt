/*
 * Binds SplashStep to the exact instance carried by the given SplashModulesLambda, so injection
 * returns that object.
 */
package app.splash.model

import app.splash.common.SplashStep
import toothpick.config.Module

class SplashDependenciesLambda(private val dependencies: SplashModulesLambda) :
    (Module) -> Unit {

    override fun invoke(module: Module) {
        module.bind(SplashStep::class.java)
            .toInstance(dependencies.splashCommonDependencies)
    }
}
