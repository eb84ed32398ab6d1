/*
 * Creates one shared instance eagerly, when the class loads, and exposes it through a public
 * static field.
 */
package app.settings.tv.holder;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
