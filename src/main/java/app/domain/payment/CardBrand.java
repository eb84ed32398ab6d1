/*
 * Card brands as plain constants, including a combined VISA_OR_MASTERCARD value.
 */
package app.domain.payment;

/**
 * Тип банковской карты.
 */
public enum CardBrand {
    VISA,

    MASTERCARD,

    MIR,

    DINERS_CLUB,

    JCB,

    VISA_OR_MASTERCARD;
}
