package app.login.di;

import ru.fenvinor.feature.login.tv.api.LoginMediatorImpl;

import app.di.AppScopes;
import app.navigation.MainNavigation;

/**
 * Dependencies for the login view model.
 */
public final class LoginDependencyHolder implements LoginDependencies {

    public final MainNavigation service;

    public final kotlin.Lazy lazyService$delegate;
    public final LoginMediatorImpl loginMediator;

    public LoginDependencyHolder(LoginMediatorImpl loginMediatorImpl) {
        this.loginMediator = loginMediatorImpl;

        AppScopes appScopes = AppScopes.INSTANCE;
        // Main navigation comes from the TV scope, not the login scope, and is resolved eagerly at
        // construction.
        this.service = AppScopes.TV_SCOPE.getScope()
                .getInstance(MainNavigation.class, null);
        // Resolved on first use
        this.lazyService$delegate = kotlin.LazyKt.lazy(ServiceProvider.INSTANCE);
    }
}
