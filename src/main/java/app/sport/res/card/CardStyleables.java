/*
 * Exposes cardAttrs, a public static int table with one entry.
 */
package app.sport.res.card;

public abstract class CardStyleables {
    public static final int[] cardAttrs = {2130969248};
}
