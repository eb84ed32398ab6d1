/*
 * Keeps two attribute resource ids in one shared static array.
 */
package app.player.ui;

public abstract class PlayerAttributes {
    public static final int[] attributeIds = {2130969314, 2130969315};
}
