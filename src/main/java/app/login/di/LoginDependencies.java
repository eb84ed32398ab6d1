package app.login.di;

/**
 * Marker type through which the view model reaches its dependencies.
 */
public interface LoginDependencies {
}
