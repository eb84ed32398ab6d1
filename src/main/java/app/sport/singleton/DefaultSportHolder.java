/*
 * Holds one shared, eagerly created instance in INSTANCE and declares nothing else.
 */
package app.sport.singleton;

public final class DefaultSportHolder {
    public static final DefaultSportHolder INSTANCE = new DefaultSportHolder();
}
