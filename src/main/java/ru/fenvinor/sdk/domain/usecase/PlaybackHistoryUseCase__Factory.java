/*
 * Lets Toothpick build a PlaybackHistoryUseCase around the PatchWallRepository of the requesting
 * scope. All flags below are false, so the use case is tied to no scope and is made anew for each
 * request.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PlaybackHistoryUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class PlaybackHistoryUseCase__Factory implements Factory<PlaybackHistoryUseCase> {
  @Override
  public PlaybackHistoryUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup happens in the scope that asked.
    scope = getTargetScope(scope);
    app.menu.repository.PatchWallRepository param1 = scope.getInstance(app.menu.repository.PatchWallRepository.class);
    return new PlaybackHistoryUseCase(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
