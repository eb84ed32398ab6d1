/*
 * Opens both payment scopes when constructed: PAYMENT_SCOPE gets the caller's
 * PaymentScreenListener through SettingsModulesProvider, and PAYMENT_INTERNAL_SCOPE gets fixed
 * internal modules. createComponent names PAYMENT_SCOPE, and getApi hands out a new
 * PaymentScreenFactoryImpl on each call.
 */
package app.payment.tv.navigation

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.feature.api.payment.PaymentScreenFactory
import unnamed.ScopeModuleProvider

class SettingsFeatureInstaller(
    dependencies: PaymentScreenListener
) : BaseComponentHolder() {

    override fun getApi(): PaymentScreenFactory = PaymentScreenFactoryImpl()

    init {
        AppScopes.PAYMENT_SCOPE.openWithModules(
            SettingsModulesProvider(
                dependencies = dependencies
            )
        )
        AppScopes.PAYMENT_INTERNAL_SCOPE.openWithModules(
            ScopeModuleProvider.paymentInternalModules
        )
    }

    override fun createComponent(): ScopeNode = AppScopes.PAYMENT_SCOPE

}
