/*
 * Exposes one static int array holding six fixed values.
 */
package app.ui.fieldvalue;

public abstract class FieldValueAttrs {
    public static final int[] attrs = new int[]{
        2130968967,
        2130968968,
        2130968969,
        2130969681,
        2130969682,
        2130969683
    };
}
