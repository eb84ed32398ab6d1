/*
 * Declares the four first-time-setup screens, each keyed by a string and paired with a
 * ScreenFactory fragment creator. The router passed to StoreHolder is what view models use to move
 * between these screens.
 */
package ru.fenvinor.feature.fte.tv.impl

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import toothpick.InjectConstructor
import unnamed.ScreenFactory

@InjectConstructor
class FteNavigation(
    router: LandingNavigation
) : StoreHolder(router) {
    val fteRootScreen = FragmentScreen("QUALITY_SCREEN_NAME", fragmentCreator = ScreenFactory.thirdFactory)
    val platformsScreen = FragmentScreen("PLATFORMS_SCREEN_NAME", fragmentCreator = ScreenFactory.secondFactory)
    val loginVariantsScreen = FragmentScreen("LOGIN_VARIANTS_SCREEN_NAME", fragmentCreator = ScreenFactory.firstFactory)
    /**
     * LoginVariantsViewModel navigates here when the offers list is not empty.
     */
    val specialOffersScreen = FragmentScreen("SPECIAL_OFFERS_SCREEN_NAME", fragmentCreator = ScreenFactory.fourthFactory)

    companion object {

    }
}
