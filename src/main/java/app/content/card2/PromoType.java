/*
 * Promo kinds as plain constants, with no attached values or behaviour.
 */
package app.content.card2;

/**
 * Тип промо
 */
public enum PromoType {
	FREE_PURCHASES,

	FREE_MULTISUBSCRIPTION,
	FREE_MULTISUBSCRIPTION_DISCOUNT_RENEWAL,
	UNIVERSAL_MULTISUBSCRIPTION,
	PRICE_MULTIPLIER,
	PROMO_PAYMENT
}
