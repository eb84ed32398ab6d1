/*
 * Purchase-related button identifiers whose value holds a hyphenated string, for example
 * purchase-dto-button for PURCHASE_DTO_BUTTON.
 */
package app.analytics.interaction;

public enum PurchaseButton {
    OFFER("offer"),
    PURCHASE_SUBSCRIPTION_BUTTON("purchase-subscription-button"),
    PURCHASE_DTO_BUTTON("purchase-dto-button");

    public final String value;

    PurchaseButton(String str) {
        this.value = str;
    }
}
