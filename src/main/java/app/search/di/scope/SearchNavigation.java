package app.search.di.scope;

/**
 * Marker type with no members. SearchNavigationImpl implements it.
 */
public interface SearchNavigation {
}
