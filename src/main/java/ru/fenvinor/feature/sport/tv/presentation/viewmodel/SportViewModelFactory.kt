/*
 * Builds a SportViewModel for each SavedStateHandle it is given, passing along the injected
 * repositories, converters, analytics and settings. It keeps no state beyond those references, so
 * each create call yields a fresh view model sharing the same collaborators.
 */
package ru.fenvinor.feature.sport.tv.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv

import toothpick.InjectConstructor

import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.factory.ViewModelFactory
import app.settings.tv.SettingsTabProvider
import app.sport.analytics.ShowcaseView
import app.sport.viewmodel.SportViewModel
import app.analytics.EventMarker
import app.menu.repository.OnAirRepository
import app.menu.repository.SportHomeRepository

@InjectConstructor
class SportViewModelFactory(
    private val sportRepository: SportHomeRepository,
    private val resources: Marker,
    private val allErrorConverter: AllErrorConverter,
    private val dependencies: SettingsTabProvider,
    private val onAirRepository: OnAirRepository,
    private val modelConverter: SportUiModelConverter,
    private val collectionConverter: SportUiCollectionConverterTv,
    private val clickDelegate: ShowcaseView,
    private val analytics: EventMarker,
    private val sportFeatureInteractor: SportFeatureInteractor
) : ViewModelFactory<ViewModel> {

    override fun create(handle: SavedStateHandle): ViewModel {
        // Arguments are positional and follow SportViewModel's parameter order, not the field
        // order here: sportFeatureInteractor goes fourth and handle last, so reordering the fields
        // needs no change but reordering this call does.
        return SportViewModel(
            sportRepository,
            resources,
            allErrorConverter,
            sportFeatureInteractor,
            dependencies,
            onAirRepository,
            modelConverter,
            collectionConverter,
            clickDelegate,
            analytics,
            handle
        )
    }
}
