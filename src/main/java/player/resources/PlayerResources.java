/*
 * Holds one styleable attribute ID array as a shared static constant.
 */
package player.resources;

public abstract class PlayerResources {
    public static final int[] STYLEABLE_ATTRS = {2130969334};
}
