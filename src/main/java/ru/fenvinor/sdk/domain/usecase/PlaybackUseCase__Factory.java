/*
 * Lets Toothpick build a PlaybackUseCase from a PlayerRepository, a MarkMyMoviesForRefreshUseCase
 * and a GetServerTimeUseCase, all taken from the requesting scope. The flags below are all false,
 * so each request builds a new instance.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PlaybackUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class PlaybackUseCase__Factory implements Factory<PlaybackUseCase> {
  @Override
  public PlaybackUseCase createInstance(Scope scope) {
    // getTargetScope returns the same scope, so the three lookups run where the request was made.
    scope = getTargetScope(scope);
    app.menu.repository.PlayerRepository param1 = scope.getInstance(app.menu.repository.PlayerRepository.class);
    ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase param2 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase.class);
    // GetServerTimeUseCase__Factory is not singleton either, so each PlaybackUseCase gets its own
    // GetServerTimeUseCase, unless the scope binds that type otherwise.
    ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase param3 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase.class);
    return new PlaybackUseCase(param1, param2, param3);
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
