/*
 * Zero-argument function that, when invoked, looks up the PhoneVerifiedCache in the login scope;
 * its single instance backs the lazy delegate in LoginDependencyHolder, so the lookup waits for
 * first access.
 */
package app.login.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.activation.phone.PhoneVerifiedCache;
import app.login.module.ScopeProvider;

public final class ServiceProvider extends Lambda implements Function0 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(0);
    }

    @Override
    public final PhoneVerifiedCache invoke() {
        return ScopeProvider.INSTANCE.provideScope().getInstance(PhoneVerifiedCache.class, null);
    }
}
