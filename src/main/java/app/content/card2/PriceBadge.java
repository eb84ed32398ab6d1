/*
 * Price badge kinds as plain constants, declared first with EMPTY.
 */
package app.content.card2;

public enum PriceBadge {
	EMPTY,
	MY_SUBSCRIPTION,
	GIFT,
	FREE,
	FREE_PERIOD,
	PROMO_PERIOD,
	PURCHASE_DISCOUNT,
	SUBSCRIPTION,
	PURCHASE;
}
