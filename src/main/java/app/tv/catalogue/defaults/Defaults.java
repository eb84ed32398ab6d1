package app.tv.catalogue.defaults;

/**
 * Holds only a singleton instance and has no members.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
