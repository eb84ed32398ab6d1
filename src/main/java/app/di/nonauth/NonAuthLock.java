/*
 * Singleton whose monitor DefaultAppMediator holds while opening NON_AUTH_SCOPE.
 */
package app.di.nonauth;

public final class NonAuthLock {
    public static final NonAuthLock INSTANCE = new NonAuthLock();
}
