/*
 * Fixed set of dialog actions, each carrying its lowercase-camel string in the public value field.
 */
package app.analytics.dialog;

public enum DialogAction {
    ENTER("enter"),
    ACTIVATE("activate"),
    ERROR("error"),
    CLOSE("close"),
    PROMOCODE_SUBSCRIPTION_PURCHASE("promocodeSubscriptionPurchase");

    public final String value;

    DialogAction(String str) {
        this.value = str;
    }
}
