package app.contentcard.navigation;

import java.util.Objects;

import app.navigation.MainNavigation;
import app.player.PlayerArgs;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.tv.navigation.PlayerNavigation;

import t3.i;
import t3.u.c.m;

import unnamed.ComponentInitializer;
import unnamed.NavigationInitializer;

/**
 * Routes content card actions to catalogue and player navigation through a lazily resolved
 * component.
 */
public final class ContentCardNavigator implements ContentCardNavigationApi {
    public final t3.d navigationLazy = t3.e.a(NavigationInitializer.INSTANCE);
    public final t3.d componentLazy = t3.e.a(ComponentInitializer.INSTANCE);

    public void openCard(String id, ElementType type, String alias, String name) {
        m.e(id, "id");
        m.e(type, "type");
        m.e(alias, "alias");
        m.e(name, "name");
        // The trailing true is always passed for cards opened from here.
        getComponent().catalogueNavigation.openElement(id, type, alias, name, true);
    }

    public void openPlayer(PlayerArgs args) {
        m.e(args, "args");
        PlayerNavigation playerNavigation = getComponent().playerNavigation;
        Objects.requireNonNull(playerNavigation);
        m.e(args, "args");
        // Builds the player screen from the args and hands it to the player router.
        playerNavigation.router.b(playerNavigation.createScreen(args));
    }

    /**
     * Resolved on first use and cached by the lazy holder, so later calls return the same
     * instance.
     */
    public final MainNavigation getComponent() {
        return (MainNavigation) ((i) componentLazy).a();
    }
}
