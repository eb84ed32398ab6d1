/*
 * Exposes rowAttrs, a public static int table with one entry.
 */
package app.sport.res.row;

public abstract class RowStyleables {
    public static final int[] rowAttrs = {2130968888};
}
