/*
 * Builds a TournamentViewModel for each SavedStateHandle it is given, from the injected tournament
 * repository, converters, analytics and settings. It holds only those references, so every create
 * call returns a new view model that shares the same collaborators.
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
import app.sport.viewmodel.TournamentViewModel
import app.analytics.EventMarker
import app.menu.repository.OnAirRepository
import app.menu.repository.TournamentRepository

@InjectConstructor
class TournamentViewModelFactory(
    private val tournamentRepository: TournamentRepository,
    private val allErrorConverter: AllErrorConverter,
    private val resources: Marker,
    private val dependencies: SettingsTabProvider,
    private val modelConverter: SportUiModelConverter,
    private val collectionConverter: SportUiCollectionConverterTv,
    private val onAirRepository: OnAirRepository,
    private val clickDelegate: ShowcaseView,
    private val analytics: EventMarker,
    private val sportFeatureInteractor: SportFeatureInteractor
) : ViewModelFactory<ViewModel> {

    override fun create(handle: SavedStateHandle): ViewModel {
        // Arguments are positional in TournamentViewModel's parameter order: allErrorConverter
        // comes before resources, sportFeatureInteractor fourth and handle last, which differs
        // from the order in SportViewModelFactory's call.
        return TournamentViewModel(
            tournamentRepository,
            allErrorConverter,
            resources,
            sportFeatureInteractor,
            dependencies,
            modelConverter,
            collectionConverter,
            onAirRepository,
            clickDelegate,
            analytics,
            handle
        )
    }
}
