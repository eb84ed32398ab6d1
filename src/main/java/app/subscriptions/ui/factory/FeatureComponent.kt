/*
 * Opens the subscription scopes when it is built and then hands out the fragment factory.
 */
package app.subscriptions.ui.factory

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.subscriptions.ui.di.SubscriptionsModule
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class FeatureComponent(
    dependencies: ScreenFactory
) : BaseComponentHolder() {

    init {
        // The outer scope carries only the given ScreenFactory.
        AppScopes.SUBSCRIPTIONS_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<ScreenFactory>().toInstance(dependencies)
                }
            )
        }
        // SubscriptionsModule bindings go into a separate internal scope.
        AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.openWithModules { arrayOf<Module>(SubscriptionsModule()) }
    }

    override fun createComponent(): ScopeNode = AppScopes.SUBSCRIPTIONS_SCOPE

    /**
     * Each call creates a new SubscriptionFragmentFactory.
     */
    override fun getApi(): Any = SubscriptionFragmentFactory()
}
