/*
 * Builds a PlayerTracksInteractor for Toothpick from four player use cases: save and read for
 * audio, and save and read for text tracks. Each use case is resolved from the same scope,
 * normally through the matching factories in this document. Each of those factories pulls a
 * PlayerRepository. None is singleton, so one interactor request creates four separate use case
 * objects.
 */
package ru.fenvinor.sdk.domain.usecase.player;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayerTracksInteractor__Factory implements Factory<PlayerTracksInteractor> {
  @Override
  public PlayerTracksInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups are independent; their order here does not matter.
    SaveAudioTrackLangKeyUseCase saveAudioTrackLangKeyUseCase = targetScope.getInstance(SaveAudioTrackLangKeyUseCase.class);
    GetSavedAudioTrackUseCase getSavedAudioTrackUseCase = targetScope.getInstance(GetSavedAudioTrackUseCase.class);
    SaveTextTrackLangKeyUseCase saveTextTrackLangKeyUseCase = targetScope.getInstance(SaveTextTrackLangKeyUseCase.class);
    GetSavedTextTrackUseCase getSavedTextTrackUseCase = targetScope.getInstance(GetSavedTextTrackUseCase.class);
    // Parameter order alternates save and get for audio, then for text, and must match the
    // constructor exactly, because two of the pairs share no types that would catch a swap.
    return new PlayerTracksInteractor(saveAudioTrackLangKeyUseCase, getSavedAudioTrackUseCase, saveTextTrackLangKeyUseCase, getSavedTextTrackUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
