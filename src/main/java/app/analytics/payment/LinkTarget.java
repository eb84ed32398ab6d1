/*
 * Link targets used in payment flows, each with its string form in value.
 */
package app.analytics.payment;

public enum LinkTarget {
    LINK_DEVICE("linkDevice"),
    PHONE("phone"),
    PROMOCODE("promocode");
    
    public final String value;

    LinkTarget(String str) {
        this.value = str;
    }
}
