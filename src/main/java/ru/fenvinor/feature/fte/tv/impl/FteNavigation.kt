package ru.fenvinor.feature.fte.tv.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fte.loginvariants.LoginVariantsFragment
import app.fte.offer.SpecialOffersFragment
import app.fte.platforms.PlatformsFragment
import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import quality.fte.ui.QualityFragment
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
        fun qualityFTEScreen(factory: FragmentFactory): Fragment = QualityFragment()

        fun platformsFTEScreen(factory: FragmentFactory): Fragment = PlatformsFragment()

        fun loginVariantsScreen(factory: FragmentFactory): Fragment = LoginVariantsFragment()

        fun specialOffersScreen(factory: FragmentFactory): Fragment = SpecialOffersFragment()
    }
}
