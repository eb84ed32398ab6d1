/*
 * Empty marker type; the splash view model holds its dependencies as this type and casts them
 * where used.
 */
package app.splash.common;

public interface SplashStep {
}
