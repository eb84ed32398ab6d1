/*
 * Empty marker type that dependency holders such as ScopedLazyHolder implement.
 */
package app.main.tv.di;

public interface MainTvDependencies {
}
