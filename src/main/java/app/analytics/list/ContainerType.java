/*
 * Kinds of content containers, each mapped to its camel-case string in value, such as
 * subscriptionCarousel.
 */
package app.analytics.list;

public enum ContainerType {
    CAROUSEL("carousel"),
    GRID("grid"),
    SUBSCRIPTION_CAROUSEL("subscriptionCarousel"),
    VERTICAL_GRID("verticalGrid"),
    MOVIE_CARD("movieCard");
    
    public final String value;

    ContainerType(String str) {
        this.value = str;
    }
}
