package app.domain.payment;

/**
 * Валюта оплаты.
 */
public enum Currency {
    /**
     * Рубли.
     */
    RUB,

    /**
     * Доллары.
     */
    USD;
}
