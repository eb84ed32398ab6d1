/*
 * Builds the content card view model for the TV screen. Toothpick fills this factory's constructor
 * with the feature facade, navigation API, resources, analytics and every tab converter. create
 * passes all of them, plus the SavedStateHandle of the view model being made, to
 * ContentCardViewModel. The factory holds no state of its own. Each call to create returns a new
 * view model, and every view model it makes shares the same injected converter instances.
 */
package ru.fenvinor.feature.contentCard.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.core.resources.ResourceManager
import app.core.viewmodel.factory.ViewModelFactory
import app.contentcard.navigation.ContentCardNavigationApi
import app.tv.card.mapper.ContentCardStateMapper
import app.analytics.EventMarker
import app.contentcard.flow.ContentCardState

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToAbout
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEventChannelDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToInCollections
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToRoles
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToSimilar
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter

import toothpick.InjectConstructor

/**
 * Toothpick injects each constructor parameter by its type. aboutStateUiConverter is therefore
 * whatever instance the injection scope binds to ContentCardStateMapper<ContentCardState<*>, *>,
 * and the factory does not choose one itself.
 */
@InjectConstructor
class ContentCardViewModelFactory(
    private val contentCardFeatureFacade: ContentCardFeatureFacade,
    private val dependencies: ContentCardNavigationApi,
    private val resources: ResourceManager,
    private val aboutStateUiConverter: ContentCardStateMapper<ContentCardState<*>, *>,
    private val allErrorConverter: AllErrorConverter,
    private val seasonPanelUiConverter: SeasonPanelUiConverter,
    private val convertToAbout: ConvertToAbout,
    private val convertToEpisodes: ConvertToEpisodes,
    private val convertToCinemaDescription: ConvertToCinemaDescription,
    private val convertToEventChannelDescription: ConvertToEventChannelDescription,
    private val convertToSimilar: ConvertToSimilar,
    private val convertToInCollections: ConvertToInCollections,
    private val convertToRoles: ConvertToRoles,
    private val analytics: EventMarker
) : ViewModelFactory<ContentCardViewModel> {
    /**
     * Arguments are passed by position, so this order must follow ContentCardViewModel's
     * constructor parameter list. The SavedStateHandle belongs to one view model rather than being
     * injected, and it goes last.
     */
    override fun create(handle: SavedStateHandle): ContentCardViewModel {
        return ContentCardViewModel(
            contentCardFeatureFacade,
            dependencies,
            resources,
            aboutStateUiConverter,
            allErrorConverter,
            seasonPanelUiConverter,
            convertToAbout,
            convertToEpisodes,
            convertToCinemaDescription,
            convertToEventChannelDescription,
            convertToSimilar,
            convertToInCollections,
            convertToRoles,
            analytics,
            handle
        )
    }
}
