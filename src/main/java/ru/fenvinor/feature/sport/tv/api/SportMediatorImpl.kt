/*
 * Exposes the sport collection screens as a CollectionScreenFactory that forwards every call to
 * the api of the held component. That component is a SportTvScopeInitializer built from a
 * SettingsMediatorFacade, and getApi always returns the same forwarding object.
 */
package ru.fenvinor.feature.sport.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.collection.CollectionScreenFactory
import app.feature.api.collection.CollectionScreenProvider
import app.settings.tv.SettingsMediatorFacade
import app.settings.tv.SettingsTabProvider
import app.settings.tv.SportTvScopeInitializer
import toothpick.InjectConstructor

@InjectConstructor
internal class SportMediatorImpl :
    LazyComponentHolder<SettingsTabProvider, SportTvScopeInitializer>(),
    CollectionScreenProvider {

    private companion object {
        const val screenId = 0
    }

    private val screenProvider = object : CollectionScreenFactory {
        // Each call goes through requireComponent() instead of keeping the api in a field, so both
        // methods use whatever component the holder has at call time. A null from
        // createCollectionFragment is passed through unchanged.
        override fun createCollectionFragment(): Fragment? =
            (requireComponent().getApi() as CollectionScreenFactory).createCollectionFragment()

        override fun createCollectionItemFragment(tournamentId: String): Fragment =
            (requireComponent().getApi() as CollectionScreenFactory).createCollectionItemFragment(tournamentId)
    }

    override fun getApi(): CollectionScreenFactory = screenProvider

    override fun buildComponent(dependencies: SettingsTabProvider): SportTvScopeInitializer =
        SportTvScopeInitializer(dependencies)

    override fun createDependencies(): SettingsTabProvider = SettingsMediatorFacade()
}
