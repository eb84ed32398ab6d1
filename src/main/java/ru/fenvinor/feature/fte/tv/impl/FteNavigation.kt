package ru.fenvinor.feature.fte.tv.impl

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import toothpick.InjectConstructor

@InjectConstructor
class FteNavigation(
    router: LandingNavigation
) : StoreHolder(router) {
    /**
     * Each screen is keyed by its name string; the quality screen is the flow's root.
     */
    val fteRootScreen = FragmentScreen("QUALITY_SCREEN_NAME", fragmentCreator = ::qualityFTEScreen)
    val platformsScreen = FragmentScreen("PLATFORMS_SCREEN_NAME", fragmentCreator = ::platformsFTEScreen)
    val loginVariantsScreen = FragmentScreen("LOGIN_VARIANTS_SCREEN_NAME", fragmentCreator = ::loginVariantsScreen)
    val specialOffersScreen = FragmentScreen("SPECIAL_OFFERS_SCREEN_NAME", fragmentCreator = ::specialOffersScreen)

    companion object {

    }
}
