package ru.fenvinor.tv.navigation.deeplink

import app.navigation.action.NavigationAction
import toothpick.InjectConstructor

/**
 * Класс для хранения диплинка.
 *
 * Изначально хранит [NavigationAction.EmptyNavigation].
 */

@InjectConstructor
class DeepLinkHolder {

    /**
     * Starts as EmptyNavigation, not null, so readers can always pass it straight to
     * makeDeepLinkScreens, which turns it into an empty list.
     */
    var deepLink: NavigationAction = NavigationAction.EmptyNavigation()
}
