/*
 * Kotlin property reference bound to a MainNavigation; get returns that navigation's
 * playerNavigation. PlayerNavigatorImpl wraps one in its player lazy, built from the navigation it
 * resolves when the navigator is created.
 */
package app.player.ui.factory;

import kotlin.jvm.internal.PropertyReference0Impl;

import app.navigation.MainNavigation;

public final class PlayerPropertyReference extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((MainNavigation) receiver).playerNavigation;
    }

    public PlayerPropertyReference(MainNavigation navigation) {
        super(navigation, MainNavigation.class, "playerNavigation", "getPlayerNavigation()Lru/fenvinor/tv/navigation/PlayerNavigation;", 0);
    }
}
