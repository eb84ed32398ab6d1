package ru.fenvinor.feature.sport.tv.hover.impl.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.base.feature.sport.tv.hover.api.HoverSportFactoryApi
import app.base.feature.sport.tv.hover.api.HoverSportFactoryProvider
import app.sport.factory.HoverSportScopeInitializer
import app.sport.factory.DraneTroFactory
import app.sport.factory.SportRailController
import app.sport.rail.HoverSportFragment
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportMediatorImpl :
    LazyComponentHolder<HoverSportScopeInitializer, DraneTroFactory>(),
    HoverSportFactoryProvider {

    private companion object {
        const val screenId = 0
    }

    private val screenProvider = object : HoverSportFactoryApi {
        override fun createFragment(): Fragment {
            // обращение к компоненту до создания экрана
            component
            return HoverSportFragment()
        }
    }

    override val api: HoverSportFactoryApi
        get() = screenProvider

    override fun buildComponent(dependencies: DraneTroFactory): HoverSportScopeInitializer =
        HoverSportScopeInitializer(dependencies)

    /**
     * SportRailController is the DraneTroFactory handed to buildComponent.
     */
    override fun createDependencies(): DraneTroFactory = SportRailController()
}
