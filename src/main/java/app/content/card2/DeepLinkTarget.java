/*
 * Each deep-link target carries a fixed path string; the first four paths start with internal.
 */
package app.content.card2;

public enum DeepLinkTarget {
	SETTINGS("internal.settings"),
	PROFILE("internal.profile"),
	SEARCH("internal.search"),
	PURCHASED_SUBSCRIPTION("internal.purchased_multisubscription"),

	HOME("home"),
	MY_MOVIES("mymovies"),
	CATEGORIES("categories"),
	SUBSCRIPTIONS("multisubscriptions"),
	MOVIES("movieshowcase"),
	RECOMMENDED("recommended"),
	KIDS("mainkids"),
	SPORT("root-sport");

	/**
	 * Assigned once per constant by the constructor and not reassignable.
	 */
	public final String path;

	DeepLinkTarget(String path) {
		this.path = path;
	}
}
