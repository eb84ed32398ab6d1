/*
 * Assembles a MoviePlayerViewModelFactory from nine collaborators resolved in the requesting
 * scope: resources, playback, content card, user info, server time, sport, navigation, player
 * behaviour and the access-age delegate. Each getInstance call is made against the same target
 * scope, and the results go to the constructor in the same order. The dependency set matches
 * MoviePlayerViewModel__Factory except for the SavedStateHandle, which this factory does not
 * fetch.
 */
package ru.fenvinor.feature.player.tv.di;

import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate;
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase;
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.player.behaviour.PlayerDelegate;
import app.player.ui.factory.PlayerNavigator;
import app.menu.repository.UserInfoRepository;

@SuppressWarnings("unchecked")
public final class MoviePlayerViewModelFactory__Factory implements Factory<MoviePlayerViewModelFactory> {

  @Override
  @SuppressWarnings("unchecked")
  public MoviePlayerViewModelFactory createInstance(Scope scope) {
    // targetScope is the caller's own scope, since getTargetScope returns its argument unchanged.
    Scope targetScope = getTargetScope(scope);
    // The ResourceManager is stored in a local named marker and passed as the first constructor
    // argument.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    ContentCardFeatureFacade contentCardFeatureFacade = targetScope.getInstance(ContentCardFeatureFacade.class);
    UserInfoRepository userRepository = targetScope.getInstance(UserInfoRepository.class);
    GetServerTimeUseCase serverTimeUseCase = targetScope.getInstance(GetServerTimeUseCase.class);
    SportFeatureInteractor sportPlaybackInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    PlayerNavigator playerNavigator = targetScope.getInstance(PlayerNavigator.class);
    PlayerDelegate playerBehaviour = targetScope.getInstance(PlayerDelegate.class);
    // AccessAgeDelegate is resolved like the other dependencies; when the scope has no explicit
    // binding for it, Toothpick can build it with AccessAgeDelegate__Factory from a
    // GetAccessAgeUseCase.
    AccessAgeDelegate accessAgeDelegate = targetScope.getInstance(AccessAgeDelegate.class);
    // The constructor receives the nine values positionally, so this order has to match its
    // declared parameter order.
    MoviePlayerViewModelFactory moviePlayerViewModelFactory = new MoviePlayerViewModelFactory(marker,
      playbackUseCase,
      contentCardFeatureFacade,
      userRepository,
      serverTimeUseCase,
      sportPlaybackInteractor,
      playerNavigator,
      playerBehaviour,
      accessAgeDelegate
    );
    return moviePlayerViewModelFactory;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
  return false;
}

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
