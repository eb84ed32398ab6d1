package ru.fenvinor.feature.main.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import x0.a.o.j.marker.Marker
import app.core.viewmodel.factory.ViewModelFactory
import app.analytics.EventMarker
import app.main.tv.observers.MainViewModel
import app.navigation.TabContainerNavigation
import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade
import toothpick.InjectConstructor

/**
 * Фабрика создания [MainViewModel]
 */
@InjectConstructor
class MainViewModelFactory(
    val mainFeatureFacade: MainFeatureFacade,
    val res: Marker,
    val analytics: EventMarker,
    val mainScreenNavigation: TabContainerNavigation,
) : ViewModelFactory {

    /**
     * Each call builds a new MainViewModel with the injected collaborators and the handle passed
     * in, so saved state is tied to that handle.
     */
    override fun create(handle: SavedStateHandle): ViewModel {
        return MainViewModel(
            featureFacade = mainFeatureFacade,
            resources = res,
            analytics = analytics,
            mainScreenNavigation = mainScreenNavigation,
            handle = handle,
        )
    }
}
