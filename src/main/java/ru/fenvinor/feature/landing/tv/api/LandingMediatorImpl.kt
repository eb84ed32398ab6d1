/*
 * Supplies trailer screens. As a lazy component holder, it builds a LandingMediator from itself as
 * the dependencies and wraps them in a LandingScopeConfig. It exposes a factory whose fragment
 * creation first calls requireComponent.
 */
package ru.fenvinor.feature.landing.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.trailer.TrailerMarker
import app.feature.api.trailer.TrailerScreenFactory
import app.feature.api.trailer.TrailerScreenProvider
import app.landing.di.scope.LandingMediator
import app.landing.di.scope.LandingScopeConfig
import app.landing.presentation.LandingFragment
import ui.landing.LandingModel
import toothpick.InjectConstructor

@InjectConstructor
class LandingMediatorImpl :
    LazyComponentHolder<TrailerMarker, LandingScopeConfig>(),
    TrailerScreenProvider {
    override fun createDependencies(): TrailerMarker {
        return LandingMediator(this)
    }

    override fun buildComponent(dependencies: TrailerMarker): LandingScopeConfig {
        return LandingScopeConfig(dependencies)
    }

    override fun getApi(): TrailerScreenFactory = screenFactory

    /**
     * Property initializers run during construction, so this is set before any caller can reach
     * getApi, even though it is declared below it.
     */
    private val screenFactory: TrailerScreenFactory = object : TrailerScreenFactory {
        override fun createTrailerFragment(landingModel: LandingModel): Fragment {
            // The component only satisfies the extension's receiver. The model is assigned before
            // the fragment is returned, so callers always get it populated.
            return requireComponent().createLandingFragment().apply {
                this.model = landingModel
            }
        }

        // The receiver is unused; the fragment is built with its no-argument constructor.
        private fun LandingScopeConfig.createLandingFragment(): LandingFragment = LandingFragment()
    }
}
