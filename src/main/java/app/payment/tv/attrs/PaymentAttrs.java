/*
 * Two public three-element int arrays, grouped as payment style and button attribute sets.
 */
package app.payment.tv.attrs;

public abstract class PaymentAttrs {
    public static final int[] PAYMENT_STYLE_ATTRS = {2130969152, 2130969154, 2130969469};
    public static final int[] PAYMENT_BUTTON_ATTRS = {2130968905, 2130969539, 2130969635};
}
