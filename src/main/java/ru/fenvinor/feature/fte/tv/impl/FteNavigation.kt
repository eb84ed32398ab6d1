package ru.fenvinor.feature.fte.tv.impl

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import r3.b.a.a.k.d
import toothpick.InjectConstructor

@InjectConstructor
class FteNavigation(
    router: LandingNavigation
) : StoreHolder(router) {
    /**
     * Each screen is keyed by its name string; the quality screen is the flow's root.
     */
    val fteRootScreen = d("QUALITY_SCREEN_NAME", ::qualityFTEScreen)
    val platformsScreen = d("PLATFORMS_SCREEN_NAME", ::platformsFTEScreen)
    val loginVariantsScreen = d("LOGIN_VARIANTS_SCREEN_NAME", ::loginVariantsScreen)
    val specialOffersScreen = d("SPECIAL_OFFERS_SCREEN_NAME", ::specialOffersScreen)

    companion object {

    }
}
