/*
 * Maps each screen constant to a string code. Most codes are the lowercase name, but some differ:
 * SUBSCRIPTION_LANDING gives landing, SUBSCRIPTIONS_UPGRADE gives upgrade, SPORT_INVALID_REGION
 * gives sportGeoIpRestricted.
 */
package app.navigation.screen;

/**
 * Набор логических имён экрана приложения.
 */
public enum NavigationScreen {
	MENU("menu"),
	MOVIES("movies"),
	MY("my"),
	KIDS("kids"),
	PLAYER("player"),
	CATALOGUE("catalogue"),
	COLLECTION("collection"),
	GENRE("genre"),
	MAIN("main"),
	SEASON("season"),
	SEARCH("search"),
	HOME("home"),
	SUBSCRIPTION("subscription"),
	SUBSCRIPTION_LANDING("landing"),
	SUBSCRIPTIONS("subscriptions"),
	SUBSCRIPTIONS_UPGRADE("upgrade"),
	SPORT("sport"),
	TOURNAMENT("tournament"),
	SPORT_INVALID_REGION("sportGeoIpRestricted"),
	SETTING("settings"),
	LOGIN("login"),
	SIMILAR("similar");

	public final String code;

	NavigationScreen(String code) {
		this.code = code;
	}
}
