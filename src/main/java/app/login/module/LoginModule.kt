/*
 * Toothpick bindings for the login screens: a view model factory resolving from ScopeProvider's
 * scope, LoginViewModel, a singleton phone checker and facade, and one PhoneVerifiedCache.
 */
package app.login.module

import app.activation.phone.PhoneVerifiedCache
import app.viewmodel.scope.ScopeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel
import ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class LoginModule : Module() {

    init {
        // The scope is passed as a ref that is invoked later, not resolved while this module is
        // built.
        CanBeNamed(bind(ViewModelProvider.Factory::class.java))
            .toInstance(ScopeViewModelFactory(LoginInternalScopeRef(ScopeProvider.INSTANCE)))

        CanBeNamed(bind(LoginViewModel::class.java))

        CanBeNamed(bind(EnteredPhoneChecker::class.java))
            .singleton()

        CanBeNamed(bind(TvLoginFeatureFacade::class.java))
            .singleton()

        // Bound to one instance created with the module, so every injection shares that cache.
        CanBeNamed(bind(PhoneVerifiedCache::class.java))
            .toInstance(PhoneVerifiedCache())
    }
}
