package ru.fenvinor.feature.sport.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.base.feature.component.api.sport.SportMediator
import app.base.feature.component.api.sport.SportMediatorApi
import app.settings.tv.SettingsMediatorFacade
import app.settings.tv.SettingsTabProvider
import app.settings.tv.SportTvScopeInitializer
import toothpick.InjectConstructor

@InjectConstructor
internal class SportMediatorImpl :
    LazyComponentHolder<SportTvScopeInitializer, SettingsTabProvider>(),
    SportMediator {

    private companion object {
        const val screenId = 0
    }

    private val screenProvider = object : SportMediatorApi {
        // Both calls go through component, so the first request to either one builds
        // SportTvScopeInitializer.
        override fun createCollectionFragment(): Fragment? =
            component.api.createCollectionFragment()

        override fun createCollectionItemFragment(tournamentId: String): Fragment =
            component.api.createCollectionItemFragment(tournamentId)
    }

    override val api: SportMediatorApi
        get() = screenProvider

    override fun buildComponent(dependencies: SettingsTabProvider): SportTvScopeInitializer =
        SportTvScopeInitializer(dependencies)

    /**
     * A new facade is created each time createDependencies is called, which the lazy holder is
     * expected to do only when it builds the component.
     */
    override fun createDependencies(): SettingsTabProvider = SettingsMediatorFacade()
}
