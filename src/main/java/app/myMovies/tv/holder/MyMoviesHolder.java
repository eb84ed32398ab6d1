package app.myMovies.tv.holder;

/**
 * Singleton with no state.
 */
public final class MyMoviesHolder {
    public static final MyMoviesHolder INSTANCE = new MyMoviesHolder();
}
