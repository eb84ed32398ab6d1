package app.search.di.scope;

import app.content.card.ContentCardArgs;
import ru.fenvinor.sdk.domain.entity.ElementType;

/**
 * Navigation out of search. SearchNavigationImpl implements it.
 */
public interface SearchNavigation {
    void openElement(String id, ElementType type, String alias, String name, boolean resumePlay);

    void openCinema(ContentCardArgs args);
}
