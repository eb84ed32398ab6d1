/*
 * Supplies a scope's modules as one module that binds SettingsContract to the constructor
 * instance; the scope argument is not used.
 */
package dranetro.tv.card.di

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class ScopeModulesFactory(
    private val dependencies: SettingsContract,
) : (Scope) -> Array<Module> {

    override fun invoke(scope: Scope): Array<Module> = arrayOf(
        module {
            bind<SettingsContract>().toInstance(dependencies)
        },
    )
}
