/*
 * Holds one shared, stateless instance that ConfigHolder exposes as its Companion.
 */
package app.config.holders;

public final class ConfigCompanion {
    public static final ConfigCompanion INSTANCE = new ConfigCompanion();
}
