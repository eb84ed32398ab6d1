/*
 * Holds a one-element array of layout ids, filled once at class load.
 */
package app.subscriptions.ui;

public abstract class LayoutIds {

    public static final int[] layoutIds;

    static {
        int i = 2130968895;

        layoutIds = new int[] {
                i
        };
    }
}
