/*
 * Creates MainViewModel from four injected collaborators and the SavedStateHandle given to each
 * create call.
 */
package ru.fenvinor.feature.main.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.resources.ResourceManager as Marker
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
) : ViewModelFactory<MainViewModel> {

    /**
     * Every call builds a new view model. The injected objects are shared by all of them, while
     * the handle passed here becomes that view model's state.
     */
    override fun create(handle: SavedStateHandle): MainViewModel {
        return MainViewModel(
            mainFeatureFacade = mainFeatureFacade,
            res = res,
            analytics = analytics,
            mainScreenNavigation = mainScreenNavigation,
            state = handle,
        )
    }
}
