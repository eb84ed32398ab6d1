/*
 * Implements the login's dependencies by pulling them from app scopes. Navigation is resolved from
 * the TV scope once, at construction. The phone-verified cache is fetched from the login scope
 * only on first use, and the top menu is looked up in the auth scope on every call. The mediator
 * passed in is notified of login and is released before the main screen opens.
 */
package app.login.di;

import ru.fenvinor.feature.login.tv.api.LoginMediatorImpl;

import app.activation.phone.PhoneVerifiedCache;
import app.di.AppScopes;
import app.menu.repository.TopMenuRepository;
import app.navigation.MainNavigation;

public final class LoginDependencyHolder implements LoginDependencies {

    /**
     * Resolved once in the constructor; both the router and openMainScreen read from this same
     * instance.
     */
    public final MainNavigation service;

    /**
     * Kept as a raw Lazy that getLazyService casts; its value comes from ServiceProvider only when
     * first read.
     */
    public final kotlin.Lazy lazyService$delegate;
    public final LoginMediatorImpl loginMediator;

    public LoginDependencyHolder(LoginMediatorImpl loginMediatorImpl) {
        this.loginMediator = loginMediatorImpl;

        AppScopes appScopes = AppScopes.INSTANCE;
        this.service = AppScopes.TV_SCOPE.getScope()
                .getInstance(MainNavigation.class, null);
        // Resolved on first use
        this.lazyService$delegate = kotlin.LazyKt.lazy(ServiceProvider.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.Lazy<PhoneVerifiedCache> getLazyService() {
        return (kotlin.Lazy<PhoneVerifiedCache>) lazyService$delegate;
    }

    @Override
    public LoginRouter getRouter() {
        return service.authNavigation;
    }

    @Override
    public void notifyLoggedIn() {
        loginMediator.onLoggedIn();
    }

    @Override
    public TopMenuRepository topMenuRepository() {
        return AppScopes.AUTH_SCOPE.getScope().getInstance(TopMenuRepository.class, null);
    }

    /**
     * Like the splash: the login mediator is released first, then the main screen opens as the
     * new root, with no landing.
     */
    @Override
    public void openMainScreen() {
        loginMediator.release();
        service.showFteOrLanding(null);
    }
}
