package app.myMovies.tv.holder;

import app.di.AppScopes;
import toothpick.Scope;

/**
 * Singleton with no state.
 */
public final class MyMoviesHolder {
    public static final MyMoviesHolder INSTANCE = new MyMoviesHolder();

    /**
     * The my-movies internal scope, looked up again on each call.
     */
    public static Scope getMyMoviesInternalScope() {
        return AppScopes.MY_MOVIES_INTERNAL_SCOPE.getScope();
    }
}
