/*
 * Screen sections, each carrying its camel-case string in value, for example MY_DEVICES as
 * myDevices and PRE_ORDERS as preOrders.
 */
package app.analytics.screen;

public enum ScreenSection {
    ACCOUNT("account"),
    MAIN("main"),
    PAYMENTS("payments"),
    MY_DEVICES("myDevices"),
    PROMO("promo"),
    SUBSCRIPTION("subscription"),
    PRE_ORDERS("preOrders"),
    SUPPORT("support"),
    PROMOCODE("promocode"),
    LOGOUT("logout");
    
    public final String value;

    ScreenSection(String str) {
        this.value = str;
    }
}
