/*
 * Builds a ContentCardViewModel for the Toothpick injector: createInstance resolves fifteen
 * collaborators from the requesting scope and passes them, by position, to the constructor. The
 * five annotation flags all answer false, so Toothpick keeps no singleton or releasable instance
 * of the view model. getTargetScope returns the scope it was given, so every lookup runs against
 * the caller's scope and its parent chain.
 */
package ru.fenvinor.feature.contentCard.tv.presentation;

import androidx.lifecycle.SavedStateHandle;

import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToAbout;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEventChannelDescription;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToInCollections;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToRoles;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToSimilar;
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.contentcard.navigation.ContentCardNavigationApi;
import app.tv.card.mapper.ContentCardStateMapper;
import app.analytics.EventMarker;

public final class ContentCardViewModel__Factory implements Factory<ContentCardViewModel> {
  /**
   * Every flag here returns false, which leaves ContentCardViewModel unscoped, so Toothpick calls
   * createInstance again for each request instead of reusing one view model.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public ContentCardViewModel createInstance(Scope scope) {
    // All lookups happen before the constructor call, so if getInstance cannot supply any one
    // type, creation fails before a view model exists.
    Scope targetScope = getTargetScope(scope);
    ContentCardFeatureFacade contentCardFeatureFacade = targetScope.getInstance(ContentCardFeatureFacade.class);
    ContentCardNavigationApi contentCardNavigationApi = targetScope.getInstance(ContentCardNavigationApi.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    ContentCardStateMapper contentStateUiStateMapper = targetScope.getInstance(ContentCardStateMapper.class);
    AllErrorConverter appErrorUiStateMapper = targetScope.getInstance(AllErrorConverter.class);
    SeasonPanelUiConverter seasonPanelUiConverter = targetScope.getInstance(SeasonPanelUiConverter.class);
    ConvertToAbout convertToAbout = targetScope.getInstance(ConvertToAbout.class);
    ConvertToEpisodes convertToEpisodes = targetScope.getInstance(ConvertToEpisodes.class);
    ConvertToCinemaDescription convertToCinemaDescription = targetScope.getInstance(ConvertToCinemaDescription.class);
    ConvertToEventChannelDescription convertToEventChannelDescription = targetScope.getInstance(ConvertToEventChannelDescription.class);
    ConvertToSimilar convertToSimilar = targetScope.getInstance(ConvertToSimilar.class);
    ConvertToInCollections convertToInCollections = targetScope.getInstance(ConvertToInCollections.class);
    ConvertToRoles convertToRoles = targetScope.getInstance(ConvertToRoles.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // SavedStateHandle is resolved like every other dependency, so the scope passed in must
    // already be able to supply one.
    SavedStateHandle viewModelState = targetScope.getInstance(SavedStateHandle.class);
    // Arguments go in the constructor's parameter order; a new dependency needs both a lookup
    // above and an argument in the matching slot here.
    return new ContentCardViewModel(contentCardFeatureFacade, contentCardNavigationApi, marker, contentStateUiStateMapper, appErrorUiStateMapper, seasonPanelUiConverter, convertToAbout, convertToEpisodes, convertToCinemaDescription, convertToEventChannelDescription, convertToSimilar, convertToInCollections, convertToRoles, eventMarker, viewModelState);
  }

  /**
   * Handing back the given scope means creation is never redirected to a parent or annotated
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
