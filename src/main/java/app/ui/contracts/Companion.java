/*
 * Provides one shared Companion instance, created when the class loads.
 */
package app.ui.contracts;

public final class Companion {
    public static final Companion INSTANCE = new Companion();
}
