/*
 * Holds one fixed array of style attribute ids as a public constant.
 */
package app.ui.styles;

public abstract class ItemStyleAttrs {

    public static final int[] styleableIds = {
            2130969111,
            2130969115,
            2130969503};
}
