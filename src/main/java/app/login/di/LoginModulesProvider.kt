/*
 * Supplies the login scope's modules: one Toothpick module whose binding lambda publishes the
 * given dependencies.
 */
package app.login.di

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.module

class LoginModulesProvider(val dependencies: LoginDependencies) : (Scope) -> Array<Module> {
    override fun invoke(scope: Scope): Array<Module> {
        return arrayOf(
            module(ModuleBindingLambda(this))
        )
    }
}
