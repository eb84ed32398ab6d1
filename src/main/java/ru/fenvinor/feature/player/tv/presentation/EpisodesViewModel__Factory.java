/*
 * Builds an EpisodesViewModel by resolving four dependencies from the requesting scope: resources,
 * navigation, playback and server time. It takes neither the access-age delegate nor a
 * SavedStateHandle, unlike the movie and sport view models in this document.
 */
package ru.fenvinor.feature.player.tv.presentation;

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.player.ui.factory.PlayerNavigator;

@SuppressWarnings("unchecked")
public final class EpisodesViewModel__Factory implements Factory<EpisodesViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public EpisodesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    // PlayerNavigator is fetched second here to match the constructor, which takes it right after
    // the ResourceManager.
    PlayerNavigator playerNavigator = targetScope.getInstance(PlayerNavigator.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    GetServerTimeUseCase getServerTimeUseCase = targetScope.getInstance(GetServerTimeUseCase.class);
    // The four values are passed positionally, so the ResourceManager, navigator, playback use
    // case and server time use case order must match the EpisodesViewModel constructor.
    EpisodesViewModel episodesViewModel = new EpisodesViewModel(marker,
      playerNavigator,
      playbackUseCase,
      getServerTimeUseCase
    );
    return episodesViewModel;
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
