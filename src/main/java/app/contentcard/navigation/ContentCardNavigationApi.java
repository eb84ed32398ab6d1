package app.contentcard.navigation;

/**
 * Navigation entry point for the content card feature.
 */
public interface ContentCardNavigationApi {
}
