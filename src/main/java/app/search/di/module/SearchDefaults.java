package app.search.di.module;

/**
 * Stateless singleton with no members. Always use the shared instance.
 */
public final class SearchDefaults {
    public static final SearchDefaults instance = new SearchDefaults();
}
