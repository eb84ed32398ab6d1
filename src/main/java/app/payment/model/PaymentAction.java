/*
 * Lists four payment actions; @Serializable lets kotlinx.serialization encode and decode them.
 */
package app.payment.model;

import kotlinx.serialization.Serializable;

@Serializable
public enum PaymentAction {
    BIND,
    BIND_AND_PAYMENT,
    TOP_UP,
    ACTIVATION_PROMO_CODE
}
