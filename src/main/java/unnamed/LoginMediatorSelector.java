package unnamed;

import app.feature.api.settings.SettingsScreenProvider;
import app.di.AppScopes;
import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Each instance creates one login screen, picked by index: primary builds the normal login screen
 * and secondary the alternative one. The mediator is looked up in the root scope on every call and
 * asked for its screen factory.
 */
public final class LoginMediatorSelector<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public static final LoginMediatorSelector primary = new LoginMediatorSelector<>(0);
    public static final LoginMediatorSelector secondary = new LoginMediatorSelector<>(1);
    public final int index;

    @Override
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory o) {
        switch (this.index) {
            case 0:
                return AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsScreenProvider.class, null)
                        .getApi().createAccountFragment();
            case 1:
                return AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsScreenProvider.class, null)
                        .getApi().createSettingsFragment();
            default:
                // Only indexes 0 and 1 exist. Any other index throws a NullPointerException here.
                throw null;
        }
    }

    public LoginMediatorSelector(int i) {
        this.index = i;
    }
}
