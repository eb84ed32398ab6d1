/*
 * Binds the PaymentScreenListener held by a SettingsModulesProvider as a fixed instance in the
 * Toothpick module it configures.
 */
package app.payment.tv.navigation

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class SettingsDependenciesModule(
    private val modulesProvider: SettingsModulesProvider
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.bind<PaymentScreenListener>().toInstance(modulesProvider.dependencies)
    }
}
