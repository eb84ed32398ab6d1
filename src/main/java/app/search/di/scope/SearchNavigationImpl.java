/*
 * Sends search navigation requests to the catalogue navigation of a MainNavigation taken from a
 * lazy. Opening an element passes every argument unchanged to showCatalogue, and opening a cinema
 * passes its args to showMovie.
 */
package app.search.di.scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;

public final class SearchNavigationImpl implements SearchNavigation {
    public final Lazy componentLazy = LazyKt.lazy(ComponentHolderInit.INSTANCE_0);

    /**
     * Resolved on the first navigation call, after which the same MainNavigation instance is
     * reused.
     */
    public final Lazy navigatorLazy = LazyKt.lazy(ComponentScopeProvider.INSTANCE_1);

    public void openElement(String id, ElementType type, String alias,
                                   String name, boolean resumePlay) {
        // Each object argument is checked before navigating, so a null one throws and nothing is
        // shown; resumePlay is primitive and needs no check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        ((MainNavigation) (this.navigatorLazy.getValue())).catalogueNavigation.showCatalogue(
                id,
                type,
                alias,
                name,
                resumePlay);
    }

    /**
     * Opens the card of the picked cinema.
     */
    public void openCinema(ContentCardArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        ((MainNavigation) (this.navigatorLazy.getValue())).catalogueNavigation.showMovie(args);
    }


}
