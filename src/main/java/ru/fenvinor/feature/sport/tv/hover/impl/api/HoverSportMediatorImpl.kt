/*
 * Supplies the hover sport tab as a SportTabFragmentFactory. The held component is a
 * HoverSportScopeInitializer built from a SportRailController. The single factory object returned
 * by getApi requests that component before creating each HoverSportFragment.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.settings.fragment.api.SportFragmentFactoryProvider
import app.settings.fragment.api.SportTabFragmentFactory
import app.sport.factory.HoverSportScopeInitializer
import app.sport.factory.DraneTroFactory
import app.sport.factory.SportRailController
import app.sport.rail.HoverSportFragment
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportMediatorImpl :
    LazyComponentHolder<DraneTroFactory, HoverSportScopeInitializer>(),
    SportFragmentFactoryProvider {

    private companion object {
        const val screenId = 0
    }

    private val screenProvider = object : SportTabFragmentFactory {
        override fun createFragment(): Fragment {
            // обращение к компоненту до создания экрана
            requireComponent()
            return HoverSportFragment()
        }
    }

    override fun getApi(): SportTabFragmentFactory = screenProvider

    override fun buildComponent(dependencies: DraneTroFactory): HoverSportScopeInitializer =
        HoverSportScopeInitializer(dependencies)

    /**
     * SportRailController is the DraneTroFactory handed to buildComponent.
     */
    override fun createDependencies(): DraneTroFactory = SportRailController()
}
