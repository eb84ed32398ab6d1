/*
 * Each invocation yields a one-module array whose bindings SplashDependenciesLambda sets from the
 * step this object holds.
 */
package app.splash.model

import app.splash.common.SplashStep
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.module

class SplashModulesLambda(
    internal val splashCommonDependencies: SplashStep
) : (Scope) -> Array<Module> {

    override fun invoke(scope: Scope): Array<Module> {
        return Array(1) { module(SplashDependenciesLambda(this)) }
    }
}
