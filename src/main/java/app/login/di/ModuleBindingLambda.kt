/*
 * Binds LoginDependencies to the exact instance held by the modules provider, so every injection
 * gets that object.
 */
package app.login.di

import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class ModuleBindingLambda(val modulesProvider: LoginModulesProvider) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val bind = module.bind(LoginDependencies::class.java)
        CanBeNamed(bind).toInstance(modulesProvider.dependencies)
    }
}
