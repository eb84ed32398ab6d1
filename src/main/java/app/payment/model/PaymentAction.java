package app.payment.model;

import u3.c.g;

@g
public enum PaymentAction {
    BIND,
    BIND_AND_PAYMENT,
    TOP_UP,
    ACTIVATION_PROMO_CODE
}
