/*
 * Pairs each purchase-flow event with a camelCase code string; for example, SHOW_PAYMENT_FORM
 * carries showPaymentForm in its public code field.
 */
package app.payment.event;

/**
 * Событие процесса покупки.
 */
public enum PaymentFlowEvent {
	INIT("init"),
	CANCEL("cancel"),
	COMPLETE("complete"),

	SHOW_PAYMENT_FORM("showPaymentForm"),
	SHOW_CONFIRMATION("showConfirmation"),
	CONFIRM("confirm"),
	ERROR("error"),

	SELECT_PAYMENT_METHOD("selectPaymentMethod"),
	SELECT_QUALITY("selectQuality"),
	SELECT_PRODUCT("selectProduct"),
	FOCUS_PRODUCT("focusProduct");

	public final String code;

	PaymentFlowEvent(String code) {
		this.code = code;
	}
}
