/*
 * Holds two fixed arrays of resource attribute ids as public constants for lookup elsewhere.
 */
package app.ui.attributes;

public abstract class ViewAttrs {

    public static final int[] textAppearanceIds = {
            2130968633,
            2130968634,
            2130968637,
            2130968711,
            2130968836};

    public static final int[] layoutIds = {
            2130968737,
            2130968887};
}
