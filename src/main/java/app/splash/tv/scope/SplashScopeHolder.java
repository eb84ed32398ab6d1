/*
 * Stateless holder with one shared INSTANCE; SplashScopeProvider takes a holder as its receiver
 * and lock.
 */
package app.splash.tv.scope;

public final class SplashScopeHolder {
    public static final SplashScopeHolder INSTANCE = new SplashScopeHolder();
}
