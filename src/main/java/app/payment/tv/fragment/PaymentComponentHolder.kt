/*
 * Opens both movies scopes when the holder is built. The outer scope receives the feature
 * dependencies and the internal scope gets PaymentTvModule.
 */
package app.payment.tv.fragment

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.payment.tv.di.PaymentTvModule
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class PaymentComponentHolder(dependencies: PaymentFeatureApi): BaseComponentHolder() {

    /**
     * Returns the scope that init has already opened.
     */
    override fun createComponent(): ScopeNode =
        AppScopes.MOVIES_SCOPE

    init {
        AppScopes.MOVIES_SCOPE.openWithModules {
            arrayOf(module {
                bind<PaymentFeatureApi>().toInstance(dependencies)
            })
        }
        // This follows the outer scope's opening, so the outer bindings are in place first.
        AppScopes.MOVIES_INTERNAL_SCOPE.openWithModules { arrayOf<Module>(PaymentTvModule()) }
    }

    /**
     * Each call returns a new factory instance.
     */
    override fun getApi(): Any = PaymentFragmentFactory()
}
