package app.login.di;

import t3.u.b.a;
import t3.u.c.n;

import app.activation.phone.PhoneVerifiedCache;
import app.login.module.ScopeProvider;

/**
 * Supplier for the lazy PhoneVerifiedCache lookup, taking zero arguments.
 */
public final class ServiceProvider extends n implements a {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(0);
    }

    @Override
    public final PhoneVerifiedCache invoke() {
        // Looked up in the login scope on every invoke; caching is left to the lazy wrapper.
        return ScopeProvider.INSTANCE.provideScope().getInstance(PhoneVerifiedCache.class, null);
    }
}
