package app.login.di;

import app.activation.phone.PhoneVerifiedCache;
import app.menu.repository.TopMenuRepository;

/**
 * Marker type through which the view model reaches its dependencies.
 */
public interface LoginDependencies {

    /** The login scope's phone-verified events, looked up on first use. */
    kotlin.Lazy<PhoneVerifiedCache> getLazyService();

    /** The phone and code screens of the login. */
    LoginRouter getRouter();

    /** Tells the login mediator that the user is logged in, before the top menu loads. */
    void notifyLoggedIn();

    /** The top menu of the logged-in user (auth scope). */
    TopMenuRepository topMenuRepository();

    /** Leaves the login for the main screen. */
    void openMainScreen();
}
