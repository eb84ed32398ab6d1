/*
 * Order states as plain constants, from NONE through WAIT_REBILL, without attached data.
 */
package app.domain.payment;

/**
 * Состояние заказа.
 */
public enum OrderStatus {
    NONE,

    RESERVED,

    ACTIVE,

    IN_PROGRESS,

    FINISHED,

    COMPLETED,

    CANCELLED,

    REFUNDED,

    EXPIRED,

    FAILED,

    WAIT_REBILL
}
