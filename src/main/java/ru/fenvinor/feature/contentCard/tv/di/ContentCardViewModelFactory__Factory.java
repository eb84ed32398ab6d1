/*
 * Toothpick factory that builds ContentCardViewModelFactory by resolving fourteen dependencies
 * from the injecting scope. These are the content-card facade, the navigation API, resources, the
 * state mapper, the error and season-panel converters, seven screen converters and the event
 * marker. createInstance first fixes the target scope, then performs every lookup, then calls the
 * constructor once with the results. The flag methods tell Toothpick the class has no scope or
 * singleton annotation.
 */
package ru.fenvinor.feature.contentCard.tv.di;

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

import app.analytics.EventMarker;
import app.contentcard.navigation.ContentCardNavigationApi;
import app.tv.card.mapper.ContentCardStateMapper;
import app.core.resources.ResourceManager;

public final class ContentCardViewModelFactory__Factory implements Factory<ContentCardViewModelFactory> {

  @Override
  public ContentCardViewModelFactory createInstance(Scope scope) {
    // The target scope is the scope passed in, so all fourteen lookups begin there.
    Scope targetScope = getTargetScope(scope);
    ContentCardFeatureFacade contentCardFeatureFacade = targetScope.getInstance(ContentCardFeatureFacade.class);
    ContentCardNavigationApi contentCardNavigationApi = targetScope.getInstance(ContentCardNavigationApi.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    ContentCardStateMapper contentCardStateMapper = targetScope.getInstance(ContentCardStateMapper.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    SeasonPanelUiConverter seasonPanelUiConverter = targetScope.getInstance(SeasonPanelUiConverter.class);
    // Seven separate screen converter types are resolved from here on, each through its own
    // lookup.
    ConvertToAbout convertToAbout = targetScope.getInstance(ConvertToAbout.class);
    ConvertToEpisodes convertToEpisodes = targetScope.getInstance(ConvertToEpisodes.class);
    ConvertToCinemaDescription convertToCinemaDescription = targetScope.getInstance(ConvertToCinemaDescription.class);
    ConvertToEventChannelDescription convertToEventChannelDescription = targetScope.getInstance(ConvertToEventChannelDescription.class);
    ConvertToSimilar convertToSimilar = targetScope.getInstance(ConvertToSimilar.class);
    ConvertToInCollections convertToInCollections = targetScope.getInstance(ConvertToInCollections.class);
    ConvertToRoles convertToRoles = targetScope.getInstance(ConvertToRoles.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Arguments are positional, and this order, with the ResourceManager in marker third, must
    // match the ContentCardViewModelFactory constructor.
    return new ContentCardViewModelFactory(contentCardFeatureFacade, contentCardNavigationApi, marker, contentCardStateMapper, allErrorConverter, seasonPanelUiConverter, convertToAbout, convertToEpisodes, convertToCinemaDescription, convertToEventChannelDescription, convertToSimilar, convertToInCollections, convertToRoles, eventMarker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged keeps resolution in the scope that requested the instance and
    // its parent scopes.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation(){
    // Each flag is false, so Toothpick finds no singleton, releasable or scope annotation and
    // treats the class as unscoped.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation(){
    return false;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation(){
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation(){
    return false;
  }
}
