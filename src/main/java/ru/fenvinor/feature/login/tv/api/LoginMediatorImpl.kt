/*
 * Supplies login screens through SettingsScreenFactory. As a lazy component holder, it builds a
 * LoginDependencyHolder from itself and wraps it in a LoginScopeInstaller. Each factory method
 * calls requireComponent first. It then creates the phone or code fragment, or returns the login
 * result flow. onLoggedIn passes control to the app mediator taken from the root scope.
 */
package ru.fenvinor.feature.login.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.core.mediator.MediatorProvider
import app.di.AppScopes
import app.feature.api.settings.SettingsScreenFactory
import app.feature.api.settings.SettingsScreenProvider
import app.login.di.LoginDependencies
import app.login.di.LoginDependencyHolder
import app.login.di.LoginScopeInstaller
import app.login.entercode.EnterCodeFragment
import app.login.entercode.EnterPhoneFragment
import app.login.module.ScopeProvider
import app.menu.repository.ApmRepository
import app.menu.repository.LoginableResult
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * Feature-provider implementation for login
 */
@InjectConstructor
class LoginMediatorImpl :
    LazyComponentHolder<LoginDependencies, LoginScopeInstaller>(),
    SettingsScreenProvider {

    /**
     * Passes this mediator in, so the dependency holder can reach it.
     */
    override fun createDependencies(): LoginDependencies {
        return LoginDependencyHolder(this)
    }

    override fun buildComponent(dependencies: LoginDependencies): LoginScopeInstaller {
        return LoginScopeInstaller(dependencies)
    }

    @JvmField
    val screenFactory: SettingsScreenFactory = object : SettingsScreenFactory {
        override fun createSettingsFragment(): Fragment {
            return requireComponent().createEnterPhoneFragment()
        }

        override fun createAccountFragment(): Fragment {
            return requireComponent().createEnterCodeFragment()
        }

        override fun getSettingsDataSource(): Flow<LoginableResult> {
            return requireComponent().getLoginEvents()
        }
    }

    override fun getApi(): SettingsScreenFactory = screenFactory

    /**
     * A phone login succeeded: the auth scope, which holds the main screens and the top menu, is
     * opened through the app mediator.
     */
    fun onLoggedIn() {
        // MediatorProvider is looked up in the root scope each time this is called rather than
        // injected.
        AppScopes.ROOT_SCOPE.getScope().getInstance(MediatorProvider::class.java).api.openAuthScope()
    }

    private fun LoginScopeInstaller.createEnterPhoneFragment(): EnterPhoneFragment {
        return EnterPhoneFragment()
    }

    private fun LoginScopeInstaller.createEnterCodeFragment(): EnterCodeFragment {
        return EnterCodeFragment()
    }

    /**
     * The flow comes from ApmRepository, resolved through ScopeProvider's scope rather than this
     * component. Every call asks the repository for a new login() flow.
     */
    private fun LoginScopeInstaller.getLoginEvents(): Flow<LoginableResult> {
        return ScopeProvider.INSTANCE.provideScope().getInstance(ApmRepository::class.java)
            .login()
    }

}
