package app.contentcard.navigation;

import java.util.Objects;

import app.navigation.MainNavigation;
import app.feature.api.track.PlaybackElement;
import app.nav.fragment.command.ScreenTransition;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.tv.navigation.PlayerNavigation;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComponentInitializer;
import unnamed.NavigationInitializer;
import kotlin.LazyKt;

/**
 * Routes content card actions to catalogue and player navigation through a lazily resolved
 * component.
 */
public final class ContentCardNavigator implements ContentCardNavigationApi {
    public final Lazy navigationLazy = LazyKt.lazy(NavigationInitializer.INSTANCE);
    public final Lazy componentLazy = LazyKt.lazy(ComponentInitializer.INSTANCE);

    public void openCard(String id, ElementType type, String alias, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        // The trailing true is always passed for cards opened from here.
        getComponent().getCatalogueNavigation().showCatalogue(id, type, alias, name, true);
    }

    @Override
    public void openPlayer(PlaybackElement args) {
        Intrinsics.checkNotNullParameter(args, "args");
        PlayerNavigation playerNavigation = getComponent().getPlayerNavigation();
        Objects.requireNonNull(playerNavigation);
        Intrinsics.checkNotNullParameter(args, "args");
        // Builds the player screen from the args and hands it to the player router.
        playerNavigation.getRouter().navigateTo(playerNavigation.makePlayerScreen(args), ScreenTransition.TransitionType.CLEAR_CONTAINER);
    }

    /**
     * Resolved on first use and cached by the lazy holder, so later calls return the same
     * instance.
     */
    public final MainNavigation getComponent() {
        return (MainNavigation) ((Lazy) componentLazy).getValue();
    }
}
