/*
 * Exposes one static int array holding two fixed values.
 */
package app.ui.attrs.extra;

public abstract class ExtraAttrs {
    public static final int[] attrs = new int[]{
        2130969317,
        2130969318
    };
}
