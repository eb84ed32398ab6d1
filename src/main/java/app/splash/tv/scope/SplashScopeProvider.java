/*
 * Zero-argument function reference bound to a SplashScopeHolder that returns the Toothpick scope
 * of AppScopes.SPLASH_INTERNAL_SCOPE. The lock taken is the holder passed to the constructor, so
 * providers built on the same holder resolve the scope one at a time, while providers on different
 * holders do not block each other.
 */
package app.splash.tv.scope;

import app.di.AppScopes;
import app.di.scope.ScopeNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import toothpick.Scope;

public final class SplashScopeProvider extends FunctionReferenceImpl implements Function0 {
    public SplashScopeProvider(SplashScopeHolder splashScopeHolder) {
        super(0, splashScopeHolder, SplashScopeHolder.class, "getSplashInternalScope", "getSplashInternalScope()Ltoothpick/Scope;", 0);
    }

    @Override
    public Scope invoke() {
        SplashScopeHolder holder = (SplashScopeHolder) receiver;
        ScopeNode splashInternalScope = AppScopes.SPLASH_INTERNAL_SCOPE;
        Scope scope;
        // The scope is resolved while holding the holder's lock
        synchronized (holder) {
            scope = splashInternalScope.getScope();
        }
        return scope;
    }
}
