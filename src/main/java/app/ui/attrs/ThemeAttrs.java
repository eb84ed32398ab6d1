/*
 * Exposes one static int array holding a single fixed value.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {
    public static final int[] attrs = new int[]{
        2130968618
    };
}
