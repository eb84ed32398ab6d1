/*
 * Names the settings screens; each constant carries an identical string label, which the menu code
 * compares against item aliases to find a screen's position.
 */
package app.settings.menu;

public enum ScreenName {
    ACCOUNT_SCREEN_NAME("ACCOUNT_SCREEN_NAME"),
    MAIN_SCREEN_NAME("MAIN_SCREEN_NAME"),
    PAYMENTS_SCREEN_NAME("PAYMENTS_SCREEN_NAME"),
    SUBSCRIPTIONS_SCREEN_NAME("SUBSCRIPTIONS_SCREEN_NAME"),
    PRE_ORDERS_SCREEN_NAME("PRE_ORDERS_SCREEN_NAME"),
    SUPPORT_SCREEN_NAME("SUPPORT_SCREEN_NAME"),
    LOGOUT_SCREEN_NAME("LOGOUT_SCREEN_NAME"),
    PROMOCODE_SCREEN_NAME("PROMOCODE_SCREEN_NAME");
    
    public final String label;

    ScreenName(String str) {
        this.label = str;
    }
}
