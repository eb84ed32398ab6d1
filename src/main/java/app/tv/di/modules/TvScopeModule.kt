package app.tv.di.modules

import app.di.RootScopeProvider
import app.viewmodel.scope.ScopeViewModelFactory
import p3.q.l0
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Supplies the l0.b factory that view models in this scope are built with.
 */
class TvScopeModule : Module() {
    init {
        // The lambda is passed in instead of a scope value. The TV scope is looked up through
        // RootScopeProvider each time the lambda is called, not when the module is built.
        bind<l0.b>().toInstance(
            ScopeViewModelFactory(
                scopeProvider = { RootScopeProvider.getTvScope() }
            )
        )
    }
}
