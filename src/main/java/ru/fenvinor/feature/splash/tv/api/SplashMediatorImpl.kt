/*
 * Exposes the splash screen as a RatingScreenFactory through LazyComponentHolder.
 * createDependencies wraps this mediator in SplashFlowImpl, buildComponent turns that SplashStep
 * into a SplashFeature, and getApi hands out one shared factory that creates SplashFragment.
 */
package ru.fenvinor.feature.splash.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.rating.RatingScreenFactory
import app.feature.api.rating.RatingScreenProvider
import app.splash.common.SplashStep
import app.splash.model.SplashFeature
import app.splash.model.SplashFlowImpl
import app.splash.tv.view.SplashFragment
import toothpick.InjectConstructor

@InjectConstructor
internal class SplashMediatorImpl : LazyComponentHolder<SplashStep, SplashFeature>(), RatingScreenProvider {

    private companion object {
        const val screenId = 0
    }

    private val screenProvider = object : RatingScreenFactory {
        override fun createRatingFragment(): Fragment {
            // обращение к компоненту до создания экрана
            component
            return SplashFragment()
        }
    }

    override fun createDependencies(): SplashStep =
        SplashFlowImpl(this)

    override fun buildComponent(dependencies: SplashStep): SplashFeature =
        SplashFeature(dependencies)

    override fun getApi(): RatingScreenFactory = screenProvider
}
