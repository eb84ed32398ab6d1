/*
 * Supplies the login feature to the settings API: a data source taken from the repository in the
 * login scope, and new phone-entry and code-entry fragments.
 */
package app.login.di;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;

import app.apm.repository.ApmRepositoryImpl;
import app.feature.api.settings.SettingsScreenFactory;
import app.login.entercode.EnterCodeFragment;
import app.login.entercode.EnterPhoneFragment;
import app.login.module.ScopeProvider;
import app.menu.repository.ApmRepository;
import app.menu.repository.LoginableResult;

public final class LoginTvFeature implements SettingsScreenFactory {

    @Override
    public kotlinx.coroutines.flow.Flow<LoginableResult> getSettingsDataSource() {
        // The instance from the login scope is cast to the concrete class, so any other
        // ApmRepository bound there throws ClassCastException here.
        ApmRepositoryImpl repository = (ApmRepositoryImpl) ScopeProvider.INSTANCE.provideScope()
                .getInstance(ApmRepository.class, null);
        Objects.requireNonNull(repository);
        // Each call builds a new cold flow, so nothing runs until a collector subscribes.
        return repository.login();
    }

    @Override
    public Fragment createSettingsFragment() {
        // The companion is only checked for null; each call still returns a new fragment.
        Objects.requireNonNull(EnterPhoneFragment.Companion);
        return new EnterPhoneFragment();
    }

    @Override
    public Fragment createAccountFragment() {
        Objects.requireNonNull(EnterCodeFragment.Companion);
        return new EnterCodeFragment();
    }
}
