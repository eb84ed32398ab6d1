package app.domain.payment;

/**
 * Тип заказа.
 */
public enum OrderKind {
    /**
     * Покупка.
     */
    PURCHASE,

    /**
     * Апгрейд.
     */
    UPGRADE,

    /**
     * Резервирование.
     */
    RESERVATION
}
