/*
 * Two payment preferences, card only or bonus, as plain constants.
 */
package app.domain.payment;

public enum PaymentPreference {
    ONLY_CARD,

    BONUS,
}
