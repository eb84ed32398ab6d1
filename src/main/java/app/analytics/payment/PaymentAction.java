/*
 * Payment-screen actions, each mapped to a camel-case string in value, for example LINK_CARD to
 * linkCard and UNLINK_CARD to unlinkCard.
 */
package app.analytics.payment;

public enum PaymentAction {
    SHOW("show"),
    SUCCESS("success"),
    CHANGE("change"),
    LINK_CARD("linkCard"),
    UNLINK_CARD("unlinkCard"),
    LINK_SPASIBO("linkSpasibo"),
    UNLINK_SPASIBO("unlinkSpasibo");

    public final String value;

    PaymentAction(String str) {
        this.value = str;
    }
}
