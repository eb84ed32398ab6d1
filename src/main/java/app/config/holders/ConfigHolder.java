/*
 * Interface whose only member is a constant holding the shared ConfigCompanion instance.
 */
package app.config.holders;

public interface ConfigHolder {
    public static final ConfigCompanion Companion = ConfigCompanion.INSTANCE;
}
