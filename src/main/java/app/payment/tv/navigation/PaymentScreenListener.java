package app.payment.tv.navigation;

/**
 * Marker interface for payment navigation callbacks; it declares no methods.
 */
public interface PaymentScreenListener {
}
