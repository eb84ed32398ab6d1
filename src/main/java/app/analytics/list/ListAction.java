/*
 * List actions with string forms in value; SHOW_ALL maps to the all-lowercase showall.
 */
package app.analytics.list;

public enum ListAction {
    SHOW_ALL("showall"),
    RETURN("return"),
    PAGING("paging"),
    SELECT("select"),
    SCROLL("scroll");
    
    public final String value;

    ListAction(String str) {
        this.value = str;
    }
}
