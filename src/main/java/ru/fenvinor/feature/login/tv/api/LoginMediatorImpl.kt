package ru.fenvinor.feature.login.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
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
     * The holder receives this mediator, so login dependencies can reach back to it.
     */
    override fun createDependencies(): LoginDependencies {
        return LoginDependencyHolder(this)
    }

    override fun buildComponent(dependencies: LoginDependencies): LoginScopeInstaller {
        return LoginScopeInstaller(dependencies)
    }

    override val api: SettingsScreenFactory = object : SettingsScreenFactory {
        override fun createSettingsFragment(): Fragment {
            // The settings entry opens phone entry, while the account entry opens code entry.
            return getComponent().createEnterPhoneFragment()
        }

        override fun createAccountFragment(): Fragment {
            return getComponent().createEnterCodeFragment()
        }

        // The login events come from the global ScopeProvider scope rather than from the built
        // component. The component is still requested, so the first call builds it.
        override fun getSettingsDataSource(): Flow<LoginableResult> {
            return getComponent().getLoginEvents()
        }
    }

    private fun LoginScopeInstaller.createEnterPhoneFragment(): EnterPhoneFragment {
        return EnterPhoneFragment()
    }

    private fun LoginScopeInstaller.createEnterCodeFragment(): EnterCodeFragment {
        return EnterCodeFragment()
    }

    private fun LoginScopeInstaller.getLoginEvents(): Flow<LoginableResult> {
        return ScopeProvider.scope.getInstance(ApmRepository::class.java)
            .getLoginEventCoroutine()
    }

}
