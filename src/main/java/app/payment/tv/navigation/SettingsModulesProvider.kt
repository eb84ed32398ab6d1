/*
 * Returns one module, configured by SettingsDependenciesModule, so the stored
 * PaymentScreenListener becomes injectable; the scope argument is not read.
 */
package app.payment.tv.navigation

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.module

class SettingsModulesProvider(
    val dependencies: PaymentScreenListener
) : (Scope) -> Array<Module> {
    override fun invoke(scope: Scope): Array<Module> = arrayOf(
        module(
            SettingsDependenciesModule(
                modulesProvider = this
            )
        )
    )
}
