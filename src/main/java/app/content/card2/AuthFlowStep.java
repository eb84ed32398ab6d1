/*
 * Authentication and purchase flow steps as plain constants without attached data.
 */
package app.content.card2;

public enum AuthFlowStep {
	EMAIL_LEAVING,
	EMAIL_CONFIRMATION,
	PHONE_CONFIRMATION,

	REGISTER,
	REGISTER_BY_PHONE,

	LOGIN,

	SUBSCRIPTION_PURCHASE,

	SUBSCRIPTION_PAID,

	MOVIE_PURCHASE
}
